/*
 * Holds paging parameters, the page index and page size, as strings.
 */
package com.talvira.businesssecretary.main.my;

public class BSApiBasePageRequestModel {
   public String PageIndex;// 第几页
   public String PageSize;// 每页个数
}

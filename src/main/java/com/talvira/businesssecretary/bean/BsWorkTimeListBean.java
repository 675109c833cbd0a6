/*
 * Pairs an id with a display label and offers three static factories that each build a fixed list
 * of such pairs for selection options. Each call returns a fresh ArrayList, so a caller may change
 * it without affecting later calls.
 */
package com.talvira.businesssecretary.bean;

import java.util.ArrayList;
import java.util.List;

public class BsWorkTimeListBean {
    public String workTimeId;
    public String workTimeName;

    public BsWorkTimeListBean(String workTimeId, String workTimeName) {
        this.workTimeId = workTimeId;
        this.workTimeName = workTimeName;
    }


    public static List<BsWorkTimeListBean> data() {
        List<BsWorkTimeListBean> list = new ArrayList<>();
        // Adding at indexes 0, 1, 2 in turn equals appending, so list order matches the order of
        // these lines.
        list.add(0, new BsWorkTimeListBean("1", "双休"));
        list.add(1, new BsWorkTimeListBean("2", "大小周"));
        list.add(2, new BsWorkTimeListBean("3", "单休"));
        list.add(3, new BsWorkTimeListBean("4", "无休"));
        return list;
    }
    public static List<BsWorkTimeListBean> dataDay() {
        List<BsWorkTimeListBean> list = new ArrayList<>();
        list.add(0, new BsWorkTimeListBean("8", "8小时制"));
        list.add(1, new BsWorkTimeListBean("12", "12小时制"));
        list.add(2, new BsWorkTimeListBean("24", "24小时制"));
        return list;
    }

    public static List<BsWorkTimeListBean> dataShakeDown() {
        List<BsWorkTimeListBean> list = new ArrayList<>();
        // Here list order is not id order: the entry with id "3" comes first, at index 0.
        list.add(0, new BsWorkTimeListBean("3", "3个月"));
        list.add(1, new BsWorkTimeListBean("1", "1个月"));
        return list;
    }
}

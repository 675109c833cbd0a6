/*
 * Response shape for growth-value history: Status, ErrorMessage and Total, then BusinessData
 * groups, each pairing a Date with the List of scored entries under it.
 */
package com.talvira.businesssecretary.main.my.model;

import java.util.List;

public class BSGrowthValueInfoModel {

    public String Status;
    public String ErrorMessage;
    public int Total;
    public List<BusinessDataBean> BusinessData;

    public static class BusinessDataBean {

        public String Date;
        public List<ListBean> List;

        /**
         * ListBean repeats the fields of BSGrowthValueListModel except Date, which sits one level
         * up in BusinessDataBean.
         */
        public static class ListBean {

            public String Title;
            public String Describe;
            public String Score;
            public String Tag;
            public String ScoringBusiness;
            public String ScoringBusinessStr;
            public String CreateDate;
            public String CreateDateStr;
        }
    }
}

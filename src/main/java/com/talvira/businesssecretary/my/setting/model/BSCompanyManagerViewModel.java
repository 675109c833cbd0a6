/*
 * Plain holder for a company's settings: its id and name, lists of admin, PIC and position
 * strings, a probation period, a work time, and a nested work-day record with an ID and a Name.
 */
package com.talvira.businesssecretary.my.setting.model;

import java.util.List;

public class BSCompanyManagerViewModel {

    /**
     * CompanyAdmin : []
     * CompanyId :
     * CompanyName :
     * CompanyPIC : []
     * Position : []
     * ProbationPeriod : 0
     * WorkDay : {"ID":0,"Name":""}
     * WorkTime :
     */

    public String CheckCycle;
    public String CompanyId;
    public String CompanyName;
    public List<String> CompanyAdmin;
    public List<String> CompanyPIC;
    public List<String> Position;
    /**
     * Held as text, although the sample in the comment above shows a number.
     */
    public String ProbationPeriod;
    public WorkDayBean WorkDay;
    public String WorkTime;

    public static class WorkDayBean {
        /**
         * ID : 0
         * Name :
         */

        public String ID;
        public String Name;

    }
}

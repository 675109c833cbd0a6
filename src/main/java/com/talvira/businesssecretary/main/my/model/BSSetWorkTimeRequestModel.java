/*
 * Request body carrying weekly working days and hourly working slots, each encoded as one marked
 * string.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSSetWorkTimeRequestModel {
    public String WorkingDay;//工作日设置：每周从周一到周日，分别用"~"开启，"—"关闭 如 1~2~3~4~5~6~7
    public String WorkingDayTime;//上下班时间设置：从0点到23点，分别用"~"开启，"—"关闭 如 —0~1~—2~—3~—4~—5~—6~—7~—8~9~—10~—11~— 12~ — 13~ — 14~ — 15~ — 16~—17~—18~—19~—20~—21~—22~—23
}

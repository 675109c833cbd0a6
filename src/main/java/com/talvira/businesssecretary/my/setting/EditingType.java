package com.talvira.businesssecretary.my.setting;

/**
 * Keys for the editable score settings; each constant names one field.
 */
public enum EditingType {
    //基础分
    BS_BASIC_SCORE,
    //扣分上限
    BS_UPPER_LIMIT_SCORE,
    //超时扣分
    BS_OVERTIME_DEDUCTION,
    //提前到岗奖励
    BS_ADVANCE_BONUS,
    //初级员工
    BS_PRIMARY_INITIAL_VALUE,
    //中级员工
    BS_INTERMEDIATE_INITIAL_VALUE,
    //高级员工
    BS_SENIOR_INITIAL_VALUE,
    //降级预警
    BS_DOWNGRADE_WARNING_VALUE,
    //升级预警
    BS_UPGRADE_WARNING_VALUE,


}

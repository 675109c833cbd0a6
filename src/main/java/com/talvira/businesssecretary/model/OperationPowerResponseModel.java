package com.talvira.businesssecretary.model;

import java.io.Serializable;

/**
 * Two on/off switches. Each is false unless set, per Java's boolean default.
 */
public class OperationPowerResponseModel extends BSBaseModel  implements Serializable {

    private static final long serialVersionUID = 8683454458122892189L;

    /**
     * MutualEvalu : true 互评钻石 TRUE打开 FALSE关闭
     * AssignTask : false 任务奖励金 TRUE打开 FALSE关闭
     */

    public boolean MutualEvalu; //互评钻石 TRUE打开 FALSE关闭
    public boolean AssignTask; //任务奖励金 TRUE打开 FALSE关闭

}

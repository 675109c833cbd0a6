/*
 * Request to edit a position: its id, name and level, plus a list of level config entries that
 * reuses the bean type from the setting request model.
 */
package com.talvira.businesssecretary.model.request;

import com.talvira.businesssecretary.my.setting.model.request.BSPositionSetRequestModel;

import java.util.List;

public class BSPositionEditRequestModel {
    public String PositionId;
    public String Name;
    public List<BSPositionSetRequestModel.LevelConfigListBean> LevelConfigList;
    public String Level;
}

/*
 * Describes a position and its level configurations. The name getters replace a null or empty
 * value with a single space and store it back into the field. Both classes are Serializable, so
 * the whole object graph can be written by Java serialization.
 */
package com.talvira.businesssecretary.my.setting.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class BSPositionListViewModel implements Serializable {

    /**
     * Id : c6e4cac4-44d8-2d7c-49b3-fca07af7aa25
     * PositionName : 前台
     * Remarks : null
     * Levels : null
     * LevelConfigList : [{"PositionId":"c6e4cac4-44d8-2d7c-49b3-fca07af7aa25","LevelId":1,"LevelName":"初级","AddMoney":"123","UpPosition":"1","LeavePosition":"1"}]
     */

    public String Id;
    public String PositionName;
    public String Remarks;
    public String Levels;
    public List<LevelConfigListBean> LevelConfigList;

    /**
     * Writes " " into PositionName on the first read if it was null or empty, so toString shows
     * the space afterwards rather than null.
     */
    public String getPositionName() {
        if(TextUtils.isEmpty(PositionName)) {
            PositionName = " ";
        }
        return PositionName;
    }

    @Override
    public String toString() {
        return "BSPositionListViewModel{" +
                "Id='" + Id + '\'' +
                ", PositionName='" + PositionName + '\'' +
                ", Remarks='" + Remarks + '\'' +
                ", Levels='" + Levels + '\'' +
                ", LevelConfigList=" + LevelConfigList +
                '}';
    }

    /**
     * Must implement Serializable, because LevelConfigList is serialized together with the outer
     * object.
     */
    public static class LevelConfigListBean implements Serializable{
        /**
         * PositionId : c6e4cac4-44d8-2d7c-49b3-fca07af7aa25
         * LevelId : 1
         * LevelName : 初级
         * AddMoney : 123
         * UpPosition : 1
         * LeavePosition : 1
         */

        public String PositionId;
        public int LevelId;
        public String LevelName;
        public String AddMoney;
        public String UpPosition;
        public String LeavePosition;


        /**
         * Not part of the level record's sample; filled by other code and padded to a space by its
         * getter like LevelName.
         */
        public String PositionName;

        //选中的时候高亮
        public boolean isSelect;

        //可编辑状态
        public boolean isInput;

        public String getPositionName() {
            if(TextUtils.isEmpty(PositionName)) {
                PositionName = " ";
            }
            return PositionName;
        }

        /**
         * Same rule as getPositionName: null or "" becomes " " in the field itself.
         */
        public String getLevelName() {
            if(TextUtils.isEmpty(LevelName)) {
                LevelName = " ";
            }
            return LevelName;
        }

        /**
         * Includes the two state flags as well, so the output shows the selection and edit state.
         */
        @Override
        public String toString() {
            return "LevelConfigListBean{" +
                    "PositionId='" + PositionId + '\'' +
                    ", LevelId=" + LevelId +
                    ", LevelName='" + LevelName + '\'' +
                    ", AddMoney='" + AddMoney + '\'' +
                    ", UpPosition='" + UpPosition + '\'' +
                    ", LeavePosition='" + LeavePosition + '\'' +
                    ", PositionName='" + PositionName + '\'' +
                    ", isSelect=" + isSelect +
                    ", isInput=" + isInput +
                    '}';
        }
    }
}

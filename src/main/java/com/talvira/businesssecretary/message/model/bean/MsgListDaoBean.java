/*
 * Room entity storing a list of Msg entries under a string key, built by chaining such as
 * MsgListDaoBean.create().setId(key).setDatalist(list).
 */
package com.talvira.businesssecretary.message.model.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表记录
 */
@Entity
public class MsgListDaoBean {

    @PrimaryKey
    @NonNull
    public String id = "";
    /**
     * Starts as an empty ArrayList, so getDatalist is non-null unless setDatalist is passed null.
     */
    public List<Msg> datalist = new ArrayList<>();

    public String getId() {
        return id;
    }

    public MsgListDaoBean setId(String id) {
        this.id = id;
        return this;
    }

    public List<Msg> getDatalist() {
        return datalist;
    }

    public MsgListDaoBean setDatalist(List<Msg> datalist) {
        this.datalist = datalist;
        return this;
    }

    public static MsgListDaoBean create(){
        return new MsgListDaoBean();
    }
}

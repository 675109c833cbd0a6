/*
 * Links one DataListener to its actions and tag and registers it with DataEvent. The listener is
 * held only through a soft reference, so getListener can return null once it has been collected.
 */
package com.talvira.sellershop.event.core;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 事件注册和反注册交由自己处理好
 */

public class ReceiverData {

    /**多个注册的情况的标识*/
    private String tag;

    /**一个可以关注的事件列表*/
    private Set<Integer> actionList = new HashSet<Integer>();

    private SoftReference<DataListener> softReference;

    /**
     * Makes register and unregister idempotent: repeating a call does nothing until the opposite
     * call is made.
     */
    private volatile boolean isRegister;

    public ReceiverData(DataListener listener){
        softReference = new SoftReference<>(listener);
    }


    public DataListener getListener(){
        return softReference.get();
    }

    public ReceiverData setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ReceiverData addAction(int action){
        actionList.add(action);
        return this;
    }

    public void register(){
        if (!isRegister) {
            // registered also merges the listener's @BindEvent actions and tag into this object
            // before filing it.
            DataEvent.registered(this);
            isRegister = true;
        }
    }

    public void unregister(){
        if (isRegister){
            DataEvent.unregistered(this);
            isRegister = false;
        }
    }

    public String getTag() {
        return tag;
    }

    public Set<Integer> getActionList() {
        return actionList;
    }
}

/*
 * Task action whose click opens the create-task screen through Router, using the application
 * instance as context; create is a factory for it.
 */
package com.talvira.sellershop.im;

import com.base.baselibrary.router.Router;
import com.netease.nim.uikit.thirdcaller.action.CustomTaskAction;
import com.talvira.sellershop.SSApplication;

public class CustomTaskActionImpl extends CustomTaskAction {

    public CustomTaskActionImpl(){

    }

    public static CustomTaskAction create(){
        return new CustomTaskActionImpl();
    }


    @Override
    public void click() {
        Router.createBusinessSecretary().openCreateTask(SSApplication.getInstance());
    }
}

/*
 * Pairs the presenter call that starts loading the user's details with the view callback that
 * receives the loaded Userdetail.
 */
package com.talvira.businesssecretary.minemodel.contract;

import com.talvira.businesssecretary.minemodel.entity.Userdetail;
import com.talvira.lib.vp.IContentView;
import com.talvira.lib.vp.IPresenter;

public interface MineContract {

    interface View extends IContentView {

        void getUserInfoS(Userdetail userdetail);

    }

    interface Presenter extends IPresenter{

        void getUserInfo();

    }

}

/*
 * Declares the contract between the position screen and its presenter: the view receives the
 * fetched position list and the success or failure of saving a position.
 */
package com.talvira.businesssecretary.my.setting.position.presenter;

import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public class BSPositionContract {


    interface Presenter extends IPresenter {

    }

    public interface View extends IView {
        void onSuccess(List<BSPositionListViewModel> list);

        void  onAddPositionSuccess();
        void  onAddPositionFailure(String errorMsg);

    }

}

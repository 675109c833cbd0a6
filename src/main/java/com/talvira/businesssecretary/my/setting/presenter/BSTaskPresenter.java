/*
 * Links the task view to a BsTaskModel, using the BasePresenter from com.base.baselibrary rather
 * than the one the other presenters use.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.base.baselibrary.base.BasePresenter;
import com.talvira.businesssecretary.my.setting.contract.BSTaskContract;
import com.talvira.businesssecretary.my.setting.model.BsTaskModel;

public class BSTaskPresenter extends BasePresenter<BSTaskContract.View> implements BSTaskContract.Presenter {

    private BSTaskContract.Model model;

    public BSTaskPresenter(BSTaskContract.View mView) {
        this.mView = mView;
        // The model receives this presenter, so it can reach the presenter back.
        model = new BsTaskModel(this);
    }
}

/*
 * Sends position requests to the backend through BSAPIMoudle and reports the results to the view.
 * Each public method builds a request model and passes the API observable through
 * SwitchSchedulers.applySchedulers and RxUtils.bindUntilDestroy(mView). It then subscribes a
 * BaseObserver whose callbacks call into mView, which is inherited from BasePresenter. Adding and
 * editing share the onAddPositionSuccess and onAddPositionFailure callbacks, so those callbacks
 * alone do not tell the view which of the two requests finished.
 */
package com.talvira.businesssecretary.my.setting.position.presenter;

import com.talvira.businesssecretary.model.request.BSPositionEditRequestModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSPositionSetRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSPositionPresenter extends BasePresenter<BSPositionContract.View> implements BSPositionContract.Presenter {


    public BSPositionPresenter(BSPositionContract.View view) {
        super(view);
    }


    @Override
    public void start() {

    }

    /**
     * Builds a BSPositionSetRequestModel from the name and level. LevelConfigList is assigned only
     * when it is non-null, so a null argument leaves the model's field at whatever its default is.
     */
    public void addPosition(final String Name, final String Level, List<BSPositionSetRequestModel.LevelConfigListBean> LevelConfigList) {

        BSPositionSetRequestModel bsPositionSetRequestModel = new BSPositionSetRequestModel();
        bsPositionSetRequestModel.Name = Name;
        bsPositionSetRequestModel.Level = Level;
        if(LevelConfigList != null ){
            bsPositionSetRequestModel.LevelConfigList = LevelConfigList;
        }
        BSAPIMoudle.getApi().addPosition(bsPositionSetRequestModel)
                .compose(SwitchSchedulers.<String>applySchedulers())
                .compose(RxUtils.<String>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        // The returned string is not read; only the fact of success reaches the
                        // view.
                        mView.onAddPositionSuccess();

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                        mView.onAddPositionFailure(errorMsg);
                    }

                });

    }

    /**
     * Requests the whole position list with an empty BSApiBaseRequestModel. The list is handed
     * unchanged to View.onSuccess. A failure message goes to onAddPositionFailure, the same
     * callback that add and edit use.
     */
    public void findPositionList() {

        BSApiBaseRequestModel bsApiBaseRequestModel = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi().findPositionList(bsApiBaseRequestModel)
                .compose(SwitchSchedulers.<List<BSPositionListViewModel>>applySchedulers())
                .compose(RxUtils.<List<BSPositionListViewModel>>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSPositionListViewModel>>() {

                    @Override
                    protected void onSuccess(List<BSPositionListViewModel> bsPositionListViewModel) {

                        mView.onSuccess(bsPositionListViewModel);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.onAddPositionFailure(errorMsg);
                    }

                });
    }


    /**
     * Unlike addPosition, this assigns LevelConfigList without a null check, so a null list is
     * placed in the edit request as null, alongside PositionId.
     */
    public void editPosition(String PositionId, final String Name, final String Level,
                             List<BSPositionSetRequestModel.LevelConfigListBean> LevelConfigList){

        BSPositionEditRequestModel bsPositionEditRequestModel = new BSPositionEditRequestModel();
        bsPositionEditRequestModel.PositionId = PositionId;
        bsPositionEditRequestModel.Name = Name;
        bsPositionEditRequestModel.Level = Level;
        bsPositionEditRequestModel.LevelConfigList = LevelConfigList;
        BSAPIMoudle.getApi().editPosition(bsPositionEditRequestModel)
                .compose(SwitchSchedulers.<String>applySchedulers())
                .compose(RxUtils.<String>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        // Editing reports through the add callbacks, so the view handles both
                        // outcomes the same way.
                        mView.onAddPositionSuccess();

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.onAddPositionFailure(errorMsg);

                    }

                });
    }
}

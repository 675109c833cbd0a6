/*
 * Contract for the warning list: the view receives page rows, the position of a row marked read
 * and the total record count, and the presenter adds nothing.
 */
package com.talvira.businesssecretary.main.message;

import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public class BSAbnormalWarningPV {
    interface View extends IView {
        void findListSuccess(List<BSAbnormalWarningModel> data);
        void readonItemMessageSuccess(int position);
        void rvTotal(int total);
    }

    interface Presenter extends IPresenter {
    }
}

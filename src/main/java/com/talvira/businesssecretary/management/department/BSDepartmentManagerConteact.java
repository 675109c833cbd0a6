/*
 * Presenter and view pair whose view only learns whether setting department managers succeeded or
 * failed.
 */
package com.talvira.businesssecretary.management.department;

import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public class BSDepartmentManagerConteact {
    interface Presenter extends IPresenter{

    }
    interface View extends IView{

        void onSetDeptManagerFailure();

        void onSetDeptManagerSuccess();
    }
}

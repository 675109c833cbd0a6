/*
 * Presenter and view contract for the department set screen: the presenter adds nothing to
 * IPresenter, and the view receives add, delete, member-check and manager-setting results.
 */
package com.talvira.businesssecretary.management.department;

import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public class BSDepartmentConteact {
    interface Presenter extends IPresenter{

    }
    interface View extends IView{

        void onAddDepartSuccess();

        void onFailure(String Message);

        void onExistMember();

        void onNoExistMember();

        void onSetDeptManagerSuccess();

        void onSetDeptManagerFailure();
    }
}

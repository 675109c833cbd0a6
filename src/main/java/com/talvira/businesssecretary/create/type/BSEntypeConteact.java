/*
 * Pairs the view and presenter interfaces for the industry picker. Views receive each loaded list
 * through onResponse.
 */
package com.talvira.businesssecretary.create.type;

import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public class BSEntypeConteact {
    interface View extends IView {


        void onResponse(List<IndustryModel> industryModels);

    }

    interface Presenter extends IPresenter {

    }
}

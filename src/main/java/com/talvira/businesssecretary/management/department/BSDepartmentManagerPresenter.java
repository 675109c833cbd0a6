/*
 * Presenter bound to BSDepartmentManagerConteact.View; it only passes the view to BasePresenter,
 * and its empty start issues no requests.
 */
package com.talvira.businesssecretary.management.department;

import com.talvira.lib.gui.BasePresenter;

public class BSDepartmentManagerPresenter extends BasePresenter<BSDepartmentManagerConteact.View> implements BSDepartmentManagerConteact.Presenter{


    public BSDepartmentManagerPresenter(BSDepartmentManagerConteact.View view) {
        super(view);
    }


    @Override
    public void start() {

    }
}

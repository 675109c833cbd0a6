/*
 * Task model for the BSTaskContract wiring; it adds nothing of its own and only hands the
 * presenter to BaseModel.
 */
package com.talvira.businesssecretary.my.setting.model;

import com.base.baselibrary.base.BaseModel;
import com.base.baselibrary.base.IBasePresenter;
import com.talvira.businesssecretary.my.setting.contract.BSTaskContract;

public class BsTaskModel extends BaseModel implements BSTaskContract.Model {


    public BsTaskModel(IBasePresenter presenter) {
        super(presenter);
    }

}

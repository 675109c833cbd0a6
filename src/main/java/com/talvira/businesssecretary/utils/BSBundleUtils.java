/*
 * Builds the argument Bundles for the add-member and add-department screens. Each Bundle holds one
 * serialized BSDepartmentModel under a key named after the receiving activity.
 */
package com.talvira.businesssecretary.utils;

import android.os.Bundle;

import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;

public class BSBundleUtils {
    public static Bundle getAddMemberBundle(BSDepartmentModel bsDepartmentModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSAddMemberActivity",bsDepartmentModel);
        return bundle;
    }

    /**
     * With no arguments the model describes the company itself: Id is BSUserManager's parent id,
     * Name is the company name, and Level keeps the model's default.
     */
    public static Bundle getAddDepartmentBundle(){
        Bundle bundle = new Bundle();
        BSDepartmentModel bsDepartmentModel = new BSDepartmentModel();
        bsDepartmentModel.Id = BSUserManager.getParentId();
        bsDepartmentModel.Name = BSUserManager.getCompanyName();
        bundle.putSerializable("BSAddDepartmentActivity",bsDepartmentModel);
        return bundle;
    }

    /**
     * The caller supplies Id, Name and Level, stored under the same key as the no-argument
     * overload.
     */
    public static Bundle getAddDepartmentBundle(int id,String name,int level){
        Bundle bundle = new Bundle();
        BSDepartmentModel bsDepartmentModel = new BSDepartmentModel();
        bsDepartmentModel.Id = id;
        bsDepartmentModel.Name = name;
        bsDepartmentModel.Level = level;
        bundle.putSerializable("BSAddDepartmentActivity",bsDepartmentModel);
        return bundle;
    }
}

/*
 * Base class whose hooks for added or deleted departments and members all do nothing, so
 * subclasses override only the events they need.
 */
package com.talvira.businesssecretary.manger;

import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

public abstract class OnMemberAndArchitectureListener {

    public void addArchitecture(BSDepartmentModel departmentModel){

    }
    public void deleteArchitecture(BSDepartmentModel departmentModel){

    }
    public void addMember(BSMemberModel memberModel){

    }
    public void deleteMember(BSMemberModel memberModel){

    }

}

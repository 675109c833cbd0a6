/*
 * Hosts a stack of department-level organization views inside this fragment's container, starting
 * with a company-root level and pushing one more level per call to addFragment. init commits the
 * root BSOSFragment, whose department model has Id -1 and the company name as its Name. Each level
 * receives its model in its arguments under the BSOSFragment simple class name. Callers step back
 * with popBackStackImmediate and can read the stack depth through getBackStackEntryCount.
 */
package com.talvira.businesssecretary.main.os;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseFragment;
import com.talvira.businesssecretary.databinding.BsMainFragOsBinding;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;

public class BSMainOSFragment extends BSBaseFragment<BsMainFragOsBinding> {

    private FragmentManager mFragmentManager;

    @Override
    protected int frgLayoutId() {
        return R.layout.bs_main_frag_os;
    }

    @Override
    protected void init() {
        // The child fragment manager is used so these levels live inside this fragment and its
        // container, not in the activity's stack.
        mFragmentManager = getChildFragmentManager();
        BSOSFragment osFragment = new BSOSFragment();
        Bundle b = new Bundle();
        BSDepartmentModel model = new BSDepartmentModel();
        // -1 marks the company root; BSOSFragment turns it into 0 when it asks for the staff list
        // and treats both -1 and 0 as the root when its right button is clicked.
        model.Id = -1;
        model.Name = BSUserManager.getCompanyName();
        b.putSerializable(BSOSFragment.class.getSimpleName(),model);
        osFragment.setArguments(b);
        // The root is also added to the back stack, so once this transaction runs the entry count
        // is at least 1 and a pop can remove the root itself.
        mFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.ll_container, osFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 更改Fragment
     * @param tag    Fragment的标识符 getSimpleName()
     * @param model  intent 数据
     */
    public void addFragment(String tag,BSDepartmentModel model){
        BSOSFragment osFragment = new BSOSFragment();
        Bundle b = new Bundle();
        // The bundle key is always the BSOSFragment class name, whatever tag is passed, because
        // BSOSFragment reads its model back under that key.
        b.putSerializable(BSOSFragment.class.getSimpleName(),model);
        osFragment.setArguments(b);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Enter and exit slides apply when the level is pushed, and the matching pop animations
        // apply when it is popped.
        ft.setCustomAnimations(R.anim.bs_slide_right_in,
                R.anim.bs_slide_left_out,
                R.anim.bs_slide_left_in,
                R.anim.bs_slide_right_out);
        ft.replace(R.id.ll_container, osFragment,tag);
        // The tag names both the fragment and its back stack entry.
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void popBackStackImmediate(){
        // Pops synchronously, so a count read right after this call already reflects the removal.
        mFragmentManager.popBackStackImmediate();
    }

    public int getBackStackEntryCount(){
        return mFragmentManager.getBackStackEntryCount();
    }
}

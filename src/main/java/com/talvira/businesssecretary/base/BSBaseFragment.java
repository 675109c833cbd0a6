/*
 * Abstract support-library fragment that inflates a data-binding layout chosen by the subclass and
 * then hands control to the subclass's init hook. onAttach calls the onBsAttach hook first, then
 * caches the context and host activity before the superclass runs. onCreateView inflates the
 * frgLayoutId layout, stores the binding and its root, and only then calls init, so init can use
 * mBinding and findViewById. The startActivity overloads launch activities through the cached
 * context.
 */
package com.talvira.businesssecretary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BSBaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T mBinding;
    private View rootView;
    protected Context mContext;
    protected FragmentActivity mFragmentActivity;

    @Override
    public void onAttach(Context context) {
        // The hook runs before mContext and mFragmentActivity are assigned, so on first attach an
        // override sees both as null.
        onBsAttach(context);
        mContext = context;
        mFragmentActivity = getActivity();
        super.onAttach(context);
    }

    protected void onBsAttach(Context context){

    }


    /**
     * 重写id
     *
     * @return 布局Id
     */
    protected abstract int frgLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, frgLayoutId(), container, false);
        rootView = mBinding.getRoot();
        // init runs after rootView is assigned, so findViewById already works inside it.
        init();
        return rootView;
    }

    /**
     * 初始化FindViewById，实例化弹窗，BaseAdapter等
     */
    protected abstract void init();

    protected final <T extends View> T findViewById(int id) {
        // Returns null instead of throwing when called before onCreateView has stored the root.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        // Requires onAttach to have run, since mContext is only set there.
        mContext.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);

        // A null bundle starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}

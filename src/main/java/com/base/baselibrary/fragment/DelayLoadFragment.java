package com.base.baselibrary.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lazily loading fragment: inflates getLayout(), calls init once the activity exists, and calls
 * delayLoadData each time the fragment becomes visible to the user once initialised (a ViewPager
 * page whenever it is selected again, so a host that switches pages shows fresh data; a plainly
 * added fragment right after init).
 */
public abstract class DelayLoadFragment extends Fragment {

    protected View rootView;
    private boolean isInit = false;
    private boolean isLoaded = false;

    public abstract int getLayout();

    public abstract void init(Bundle savedInstanceState);

    /** Loads the data the first time the fragment is shown. */
    public void delayLoadData() {
    }

    /** Loads the data again; called by the host when it changes something shown here. */
    public void refreshData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
        isInit = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) isLoaded = false;
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoaded = false;
    }

    private void tryLoad() {
        if (isInit && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            delayLoadData();
        }
    }

    /**
     * Valid only after onCreateView.
     */
    protected <T extends View> T findViewById(int resId) {
        return rootView.findViewById(resId);
    }

    /**
     * The host activity, cast to the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    protected <T extends FragmentActivity> T getBindActivity() {
        return (T) getActivity();
    }

    /**
     * Pager adapter over a fixed list of fragments.
     */
    public static class DelayLoadFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

        protected List<F> fragments;

        public DelayLoadFragmentAdapter(FragmentManager fm, List<F> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public F getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}

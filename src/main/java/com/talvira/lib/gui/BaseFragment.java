package com.talvira.lib.gui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvira.lib.utils.BindEventBus;
import com.talvira.lib.utils.ToastUtils;
import com.talvira.lib.view.BaseTitle;
import com.talvira.lib.view.IContentLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base for the lib MVP screens. The root (mView) is a vertical layout with a BaseTitle
 * on top and the subclass's createView below. Order: initBundleData, getPresenter, initView (in
 * onCreateView), then initData once the view exists. A class marked @BindEventBus is registered
 * on EventBus from onCreate to onDestroy. It also supplies the IView / IContentView members of
 * the contract views its subclasses implement: showMessage shows a toast, getContent gives the
 * layers of the content area (only the content layer has a view here).
 */
public abstract class BaseFragment<P> extends Fragment {

    protected P mPresenter;
    protected View mView;
    protected Context mContext;
    protected BaseTitle baseTitle;
    private View contentView;
    private int currentLayer = IContentLayout.LAYER_CONTENT;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        baseTitle = new BaseTitle(getActivity());
        root.addView(baseTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = createView(inflater, root);
        contentView = content;
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mView = root;
        mPresenter = getPresenter();
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void showMessage(int messageResource) {
        ToastUtils.show(messageResource);
    }

    public IContentLayout getContent() {
        return contentLayout;
    }

    private final IContentLayout contentLayout = new IContentLayout() {
        @Override
        public void setViewLayer(int layer) {
            currentLayer = layer;
            if (contentView != null) {
                contentView.setVisibility(layer == LAYER_CONTENT ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getCurrentLayer() {
            return currentLayer;
        }

        @Override
        public View getView(int layer) {
            return layer == LAYER_CONTENT ? contentView : null;
        }

        @Override
        public void showViewLayer(int layer) {
            View view = getView(layer);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideViewLayer(int layer) {
            View view = getView(layer);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    };

    protected abstract P getPresenter();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected void initBundleData() {
    }

    protected abstract void initView();

    protected abstract void initData();
}

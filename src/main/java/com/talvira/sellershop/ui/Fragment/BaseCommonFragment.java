/*
 * Base fragment that inflates the layout a subclass names and runs the subclass's setup once the
 * host activity exists. onCreateView inflates getLayout() into rootView and, when the concrete
 * class carries EventBusBind, registers it on the default EventBus; onActivityCreated then calls
 * init, and onDestroyView unregisters it again. Because findViewById and getRootView read
 * rootView, they only work from onCreateView onward, so subclasses should look up views in init or
 * later.
 */
package com.talvira.sellershop.ui.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCommonFragment extends Fragment {
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getLayout();
        rootView = inflater.inflate(layout, container, false);
        registerEventBus();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * The cast is unchecked, so the caller picks T; if the host activity is another type the
     * failure surfaces as a ClassCastException at the call site, and before attach or after detach
     * getActivity() gives null.
     */
    protected final <T extends FragmentActivity> T getBindActivity() {
        return (T) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }

    /**
     * 注册EventBus
     */
    protected void registerEventBus() {
        // isAnnotationPresent checks the runtime class, and EventBusBind is not marked @Inherited,
        // so only a class annotated directly is registered; the same test in unregisterEventBus
        // keeps register and unregister paired.
        if (this.getClass().isAnnotationPresent(EventBusBind.class)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注销EventBus
     */
    protected void unregisterEventBus() {
        if (this.getClass().isAnnotationPresent(EventBusBind.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected final <T extends View> T findViewById(int resId) {
        return rootView.findViewById(resId);
    }

    protected View getRootView() {
        return rootView;
    }

    /**
     * @return 获取布局的layout ID
     */
    public abstract int getLayout();

    /**
     * 初始化基本数据
     *
     * @param savedInstanceState
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * RUNTIME retention is required here, otherwise the annotation is dropped at runtime and
     * isAnnotationPresent would never see it.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventBusBind {
    }
}

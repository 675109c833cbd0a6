/*
 * Holds a fragment with a tag: create instantiates the given class through its public no-argument
 * constructor and tags it with the class's simple name. If that fails the exception is printed and
 * the factory comes back with a null fragment and tag, so putArg then does nothing.
 */
package com.talvira.sellershop.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/***
 * Fragment帮助类
 */
public class FragmentFactory<T extends Fragment> {
    private T instance;
    private String tag;


    private FragmentFactory() {
    }

    public T getFragmentInstance() {
        return instance;
    }

    public FragmentFactory<T> setInstance(T instance) {
        this.instance = instance;
        return this;
    }

    public String getFragmentTag() {
        return tag;
    }

    public FragmentFactory<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FragmentFactory<T> putArg(Bundle bundle) {
        if (instance != null) {
            instance.setArguments(bundle);
        }
        return this;
    }


    public static <T extends Fragment> FragmentFactory<T> create(final Class<?> cls) {
        FragmentFactory<T> factory = new FragmentFactory<>();
        try {
            Fragment fragment = (Fragment) cls.newInstance();
            // A class that is not a Fragment throws here and is caught; the cast to T is
            // unchecked, so a different Fragment type fails only where the caller uses it.
            factory.setInstance((T) fragment)
                    .setTag(cls.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factory;
    }
}

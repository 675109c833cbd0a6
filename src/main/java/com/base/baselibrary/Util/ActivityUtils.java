package com.base.baselibrary.Util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide activity stack, kept by Application.ActivityLifecycleCallbacks registered in init:
 * created activities are held until destroyed, started ones are counted to tell foreground from
 * background. Also opens activities and swaps fragments in a container.
 */
public class ActivityUtils {

    private static final List<Activity> activityStack = new ArrayList<>();
    private static final List<Activity> startedActivities = new ArrayList<>();
    private static Application initApplication;

    public static void init(Application application) {
        if (initApplication == application) {
            return;
        }
        initApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activityStack) {
                    activityStack.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (activityStack) {
                    if (!startedActivities.contains(activity)) {
                        startedActivities.add(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (activityStack) {
                    startedActivities.remove(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activityStack) {
                    activityStack.remove(activity);
                    startedActivities.remove(activity);
                }
            }
        });
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    /**
     * From a non-activity context the activity is started in a new task.
     */
    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Finishes every activity on the stack.
     */
    public static void finishAll() {
        List<Activity> copy;
        synchronized (activityStack) {
            copy = new ArrayList<>(activityStack);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True when an activity of this class name is alive and not finishing.
     */
    public static boolean isExitActivity(String className) {
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when no activity of the app is started, i.e. the app is in the background.
     */
    public static boolean isBackstage() {
        synchronized (activityStack) {
            return startedActivities.isEmpty();
        }
    }

    /**
     * Hides the fragments showing in the container and adds this one on top of them.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment added : fragmentManager.getFragments()) {
            if (added != null && added.getId() == containerId && !added.isHidden()) {
                transaction.hide(added);
            }
        }
        transaction.add(containerId, fragment, tag);
        transaction.commit();
    }

    /**
     * Shows the first fragment again and removes the second.
     */
    public static void showAndRemoveFragment(FragmentManager fragmentManager, Fragment showFragment, Fragment removeFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (showFragment != null) {
            transaction.show(showFragment);
        }
        if (removeFragment != null) {
            transaction.remove(removeFragment);
        }
        transaction.commit();
    }
}

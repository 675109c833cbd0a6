/*
 * Base activity that adds three pieces of lifecycle work on top of BaseSSActivity: it registers
 * with DataEvent when the activity qualifies, injects intent extras into fields through
 * BundleInjection, and runs idle tasks that subclasses queue. onCreate creates the IdleTaskHandler
 * before parsing the extras and executes it afterwards, and onDestroy unregisters and cancels any
 * pending idle tasks.
 */
package com.talvira.sellershop.ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.handler.IdleTaskHandler;
import com.base.baselibrary.intent.BundleInjection;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;

public abstract class BaseActivityImpl extends BaseSSActivity implements DataListener {
    private BaseActivityImpl activityImpl;
    private IdleTaskHandler idleTaskHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityImpl = this;
        idleTaskHandler = IdleTaskHandler.create();
        if (DataEvent.isAdapter(activityImpl)) {
            DataEvent.with(this).register();
        }
        parserBundle(getIntent().getExtras());
        idleTaskHandler.execute();
    }


    /**
     * Subclasses can override this to read extras themselves; extras is null when the intent
     * carries none.
     */
    protected void parserBundle(Bundle extras) {
        BundleInjection.parse(this, extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (DataEvent.isAdapter(activityImpl)) {
            DataEvent.with(this).unregister();
        }
        idleTaskHandler.cancel();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Valid only after onCreate, because idleTaskHandler is null before then.
     */
    public IdleTaskHandler addIdleTask(Runnable task) {
        return idleTaskHandler.addTask(task);
    }
}

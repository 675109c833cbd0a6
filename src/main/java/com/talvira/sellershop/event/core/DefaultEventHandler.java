/*
 * Default dispatcher: notifyEvent posts a task to the main looper, and that task schedules
 * DataEvent's 100 ms delayed dispatch, so delivery happens on the main thread. init must run
 * before notifyEvent because only init creates the executor; DataEvent.initHandler does this.
 */
package com.talvira.sellershop.event.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 事件通知在主线程中执行
 */
public class DefaultEventHandler implements EventHandler {

    private Executor mainThread;
    private Executor workThread;

    public DefaultEventHandler(){

    }
    @Override
    public void init() {
        mainThread  = new MainThreadExecutor();
    }

    @Override
    public void notifyEvent(EventMessage msg) {
        mainThread.execute(() -> DataEvent.handleEventOnMainThread(msg));
    }

    @Override
    public void unInit() {
    }

    /**
     * Runs each command by posting it to the main looper, even when called on the main thread.
     */
    private static class MainThreadExecutor  implements Executor {
        private Handler mainThread = new Handler(Looper.getMainLooper());

        public MainThreadExecutor(){

        }

        @Override
        public void execute(@NonNull Runnable command) {
            mainThread.post(command);
        }
    }

}

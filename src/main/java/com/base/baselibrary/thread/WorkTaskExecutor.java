/*
 * Polls a condition on a background thread until it succeeds or a time limit passes, then reports
 * on the main thread. Each Task builds its own WorkTaskExecutor, which owns a main-thread Handler
 * and a new HandlerThread; start posts the task's run loop to that thread. The loop calls doTask
 * every intervalTime seconds; true posts loadData to the main thread, and passing endTime seconds
 * posts timeEnd instead, and either way the worker looper is quit. Cancel sets a synchronized flag
 * and quits the looper.
 */
package com.base.baselibrary.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;

public class WorkTaskExecutor {

    private final Handler mainThread;

    private final Handler workThread;

    private WorkTaskExecutor() {
        mainThread = new Handler(Looper.getMainLooper());
        HandlerThread workerThread = new HandlerThread(WorkTaskExecutor.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        workThread = new Handler(workerThread.getLooper());
    }

    private Task doTask(Task task) {
        workThread.post(task);
        return task;
    }

    private void destroy() {
        try {
            // quit drops pending messages but does not interrupt a run already executing, so the
            // loop in run ends only through its own checks.
            workThread.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static abstract class Task implements Runnable {

        /**
         * Set false only on the cancel path; the other exits return directly.
         */
        private boolean continue_mark = true;//无限循环

        private WorkTaskExecutor workTaskExecutor;// 工具类对象

        public Task(int intervalTime, int endTime) {//传入秒为单位
            this.intervalTime = intervalTime;
            this.endTime = endTime;
            this.workTaskExecutor = new WorkTaskExecutor();
        }

        private int intervalTime;

        private int endTime;

        public synchronized boolean isCancel() {
            return isCancel;
        }

        private long stopTime;

        private boolean isCancel;

        public void Cancel() {
            synchronized (this) {
                isCancel = true;
            }
            workTaskExecutor.destroy();
        }

        @Override
        public void run() {
            // Worked example: intervalTime 2 and endTime 10 give a deadline 10000 ms away; with
            // doTask returning false each pass, the deadline check after about the fifth 2000 ms
            // sleep posts timeEnd.
            stopTime = System.currentTimeMillis() + (endTime * 1000);
            while (continue_mark) {
                try {
                    //判断是否结束
                    if (isCancel()) {
                        continue_mark = false;
                        return;
                    } else {
                        // An exception from doTask is printed and counted as false, so polling
                        // continues.
                        boolean state = false;
                        try {
                            state = doTask();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (state) {
                            workTaskExecutor.mainThread.post(() -> {
                                // Rechecks the flag on the main thread, so a Cancel made after
                                // success but before this runs suppresses loadData.
                                if (isCancel()) {
                                    return;
                                }
                                loadData();
                            });
                            workTaskExecutor.destroy();
                            return;
                        }
                    }
                    // The deadline is checked only after sleeping, so timeEnd can come late by up
                    // to one interval plus the doTask time; the timeEnd post does not recheck
                    // cancellation.
                    Thread.sleep(intervalTime * 1000);
                    if (System.currentTimeMillis() >= stopTime) {
                        workTaskExecutor.mainThread.post(() -> timeEnd());
                        workTaskExecutor.destroy();
                        return;
                    }
                } catch (Exception e) {
                    // An InterruptedException from sleep lands here and the loop goes on to the
                    // next pass.
                    e.printStackTrace();
                }
            }
        }

        public Task start() {
            // Posts run to this task's own worker thread and returns this for chaining.
            workTaskExecutor.doTask(this);
            return this;
        }


        /**
         * Called on the worker thread each interval; returning true ends polling and leads to
         * loadData.
         */
        @WorkerThread
        public abstract boolean doTask();

        @WorkerThread
        public void timeEnd() {

        }

        @MainThread
        public abstract void loadData();
    }

}

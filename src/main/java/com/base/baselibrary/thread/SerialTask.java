/*
 * Runs Runnable tasks one after another on background HandlerThreads, one thread per tag. start
 * looks the tag up in a shared static map, creating and registering a WorkerExecute the first
 * time, and posts the task, so tasks started under the same tag run in posting order on that
 * thread. The default tag is a random UUID, so a task gets its own thread unless setTag gives it a
 * shared key before start. remove drops a still-queued task, and cancel deletes the tag's entry
 * and stops its looper.
 */
package com.base.baselibrary.thread;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.ArrayMap;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class SerialTask implements Runnable {

    protected String tag = UUID.randomUUID().toString();

    /**
     * Call before start, remove and cancel, since all three look the executor up by the current
     * tag.
     */
    public SerialTask setTag(String key) {
        tag = key;
        return this;
    }

    private static class WorkerExecute implements Executor {

        /**
         * 静态资源需要控制内存使用
         */
        private static final Map<String, WorkerExecute> executeQueue = new ArrayMap<>();

        private final Handler workerHandler;

        public WorkerExecute(String key) {
            HandlerThread workerThread = new HandlerThread(key, Process.THREAD_PRIORITY_BACKGROUND);
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            workerHandler.post(command);
        }

        public void remove(Runnable r) {
            workerHandler.removeCallbacks(r);
        }

        public void cancel() {
            // The handler is built on its own HandlerThread's looper, so this test only guards
            // against quitting the main thread.
            if (workerHandler.getLooper() == Looper.getMainLooper()) {
                return;
            }
            Looper mLooper = workerHandler.getLooper();
            if (mLooper == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely (API 18 and above) lets messages already due run before the thread
                // ends; older versions fall back to quit, which drops all pending ones.
                mLooper.quitSafely();
            } else {
                mLooper.quit();
            }
        }
    }

    @Override
    public void run() {
        doTask();
    }

    /**
     * 开始任务
     */
    public SerialTask start() {
        WorkerExecute serial = WorkerExecute.executeQueue.get(tag);
        if (serial != null) {
            serial.execute(this);
        } else {
            WorkerExecute workerExecute = new WorkerExecute(tag);
            workerExecute.execute(this);
            // Registered after posting; a later start with the same tag reuses this thread.
            WorkerExecute.executeQueue.put(tag, workerExecute);
        }
        return this;
    }

    /**
     * 移除该任务
     */
    public void remove() {
        remove(this);
    }

    /**
     * 取消执行，释放内存
     */
    public void cancel() {
        cancel(tag);
    }

    public static <T extends SerialTask> boolean remove(T t) {
        if (t == null) {
            return false;
        }
        // Returns false when the tag has no live executor, for example after cancel; otherwise
        // removes only pending posts of this exact instance, not one already running.
        WorkerExecute serial = WorkerExecute.executeQueue.get(t.tag);
        if (serial == null) {
            return false;
        }
        serial.remove(t);
        return true;
    }

    public static void cancel(String tag) {
        // Removing the map entry first means the next start with this tag builds a fresh thread
        // instead of posting to a quitting one.
        WorkerExecute serial = WorkerExecute.executeQueue.remove(tag);
        if (serial != null) {
            serial.cancel();
        }
    }

    @WorkerThread
    public abstract void doTask();
}

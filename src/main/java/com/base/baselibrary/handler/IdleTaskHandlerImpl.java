/*
 * Runs queued Runnables one per idle callback of a thread's MessageQueue, in the order they were
 * added. execute registers this object on Looper.myQueue(), so it needs a thread with a Looper,
 * and cancel must run on that same thread to remove it. Once the list drains, returning false
 * unregisters it, so later tasks wait for another execute.
 */
package com.base.baselibrary.handler;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;

class IdleTaskHandlerImpl implements MessageQueue.IdleHandler, IdleTaskHandler {

    private final LinkedList<Runnable> taskQueue = new LinkedList<>();

    @Override
    public boolean queueIdle() {
        // Takes the head, so each idle pass runs at most one task; null means the list was empty.
        Runnable task = pollTask();
        if(task != null){
            task.run();
        }
        // Stay registered while tasks remain
        return isTaskDone() ? false : true;
    }

    @Override
    public IdleTaskHandlerImpl addTask(Runnable task) {
        taskQueue.offer(task);
        return this;
    }

    public Runnable pollTask(){
        return taskQueue.poll();
    }

    public boolean isTaskDone(){
        return taskQueue.isEmpty();
    }

    @Override
    public IdleTaskHandlerImpl execute(){
        Looper.myQueue().addIdleHandler(this);
        return this;
    }

    @Override
    public IdleTaskHandlerImpl cancel(){
        Looper.myQueue().removeIdleHandler(this);
        return this;
    }
}

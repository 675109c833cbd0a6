/*
 * Chainable interface that queues Runnables to run while the thread is idle; create() delegates to
 * the factory.
 */
package com.base.baselibrary.handler;

public interface IdleTaskHandler {

    IdleTaskHandler addTask(Runnable task);

    IdleTaskHandler cancel();

    IdleTaskHandler execute();

    static IdleTaskHandler create() {
        return IdleTaskHandlerFactory.create();
    }
}

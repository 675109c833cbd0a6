/*
 * Each create() call returns a new IdleTaskHandlerImpl, typed as the interface.
 */
package com.base.baselibrary.handler;

public abstract class IdleTaskHandlerFactory {

    public static IdleTaskHandler create() {
        return new IdleTaskHandlerImpl();
    }
}

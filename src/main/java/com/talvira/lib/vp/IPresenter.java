/*
 * Declares a presenter contract whose single operation is a no-argument start.
 */
package com.talvira.lib.vp;

public interface IPresenter {
    void start() ;
}

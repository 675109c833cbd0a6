/*
 * Contract for components that can show and hide a progress indicator.
 */
package com.talvira.lib.vp;

public interface Loading {
    void showProgress() ;
    void hideProgress() ;
}

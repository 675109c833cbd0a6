/*
 * A lifecycle-owning view contract that shows messages as text or resource ids.
 */
package com.talvira.lib.vp;

import android.arch.lifecycle.LifecycleOwner;

public interface IView extends LifecycleOwner {
    void showMessage(String message);
    void showMessage(int messageResource) ;
}

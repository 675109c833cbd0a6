package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding runtime interface (android.viewbinding.ViewBinding) that the
 * databinding library 9.5.0's ViewDataBinding implements. Every generated binding exposes its root
 * view through it.
 */
public interface ViewBinding {
    View getRoot();
}

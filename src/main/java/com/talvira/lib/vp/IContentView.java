/*
 * Declares a view that also exposes its content layout object.
 */
package com.talvira.lib.vp;

import com.talvira.lib.view.IContentLayout;

public interface IContentView extends IView {
    IContentLayout getContent();
}

/*
 * Lets a screen show or hide waiting and name its layout.
 */
package com.normero.mvp.lib.base;

import android.support.annotation.LayoutRes;

public interface ProgressView {
    void showProgress();

    void hideProgress();

    @LayoutRes
    int getDefaultWaitProgress();
}

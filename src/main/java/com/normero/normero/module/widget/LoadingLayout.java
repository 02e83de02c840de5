/*
 * A cover over its area with one centered ProgressBar. showLoading and hideLoading only switch its
 * visibility, and while GONE it takes no space in the layout.
 */
package com.normero.normero.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Covers its area with a spinner while a request runs; hidden until showLoading.
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // While it is visible, being clickable lets the cover take taps, so the views under it
        // cannot be touched.
        setClickable(true);
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }
}

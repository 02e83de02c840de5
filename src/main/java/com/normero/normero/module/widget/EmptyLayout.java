package com.normero.normero.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Placeholder shown when a page has nothing to show; its reload click runs the given action.
 */
public class EmptyLayout extends FrameLayout {

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null runnable makes the click do nothing.
     */
    static void onReloadClick(Runnable runnable, View view) {
        if (runnable != null) {
            runnable.run();
        }
    }
}

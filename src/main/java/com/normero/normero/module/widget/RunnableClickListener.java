package com.normero.normero.module.widget;

import android.view.View;

/**
 * Turns a Runnable into a click listener. Each click passes the stored runnable and the clicked
 * view to EmptyLayout.onReloadClick.
 */
final class RunnableClickListener implements View.OnClickListener{
    private final Runnable action;

    private RunnableClickListener(Runnable action) {
        this.action = action;
    }

    public static View.OnClickListener create(Runnable runnable){
        return new RunnableClickListener(runnable);
    }

    @Override
    public void onClick(View v) {
        EmptyLayout.onReloadClick(action, v);
    }
}

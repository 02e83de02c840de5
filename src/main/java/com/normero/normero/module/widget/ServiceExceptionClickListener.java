/*
 * Adapts a Runnable to a View click listener: create wraps the runnable, and every click hands it,
 * with the clicked view, to ServiceExceptionLayout.onReloadClick.
 */
package com.normero.normero.module.widget;

import android.view.View;

// Forwards clicks to ServiceExceptionLayout together with the wrapped runnable
final class ServiceExceptionClickListener implements View.OnClickListener {
    private final Runnable action;

    private ServiceExceptionClickListener(Runnable action) {
        this.action = action;
    }

    /**
     * The only way to get an instance, because the constructor is private.
     */
    public static View.OnClickListener create(
            Runnable runnable) {
        return wrap(runnable);
    }

    private static View.OnClickListener wrap(Runnable runnable) {
        return new ServiceExceptionClickListener(runnable);
    }

    @Override
    public void onClick(android.view.View view) {

        ServiceExceptionLayout.onReloadClick(action, view);
    }
}

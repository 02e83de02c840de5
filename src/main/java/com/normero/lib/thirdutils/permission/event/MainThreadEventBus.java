/*
 * Delivers events to subscribers on the Android main thread. A post made on the main looper goes
 * straight to the Guava EventBus. A post from any other thread is queued on a main-looper Handler
 * and re-posted later through the shared instance, which then takes the direct path.
 */
package com.normero.lib.thirdutils.permission.event;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.EventBus;

public final class MainThreadEventBus extends EventBus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());// 主线程Handler
    private static MainThreadEventBus instance;

    public static MainThreadEventBus getInstance() {
        if (instance == null) {
            instance = new MainThreadEventBus();
        }
        return instance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getInstance().post(event);
                }
            });
        }
    }
}

/*
 * Passes a click on to onThrottledClick only when more than CLICK_INTERVAL milliseconds have
 * passed since the last click it let through.
 */
package com.normero.normero.module.widget;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL = 250;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long now = Calendar.getInstance().getTimeInMillis();
        // If the last accepted click was at 1000 ms, one at 1200 is dropped (200 is not > 250) and
        // one at 1251 passes. Dropped clicks don't move the timer.
        if ((now - lastClickTime) > CLICK_INTERVAL) {
            lastClickTime = now;
            onThrottledClick(view);
        }
    }

    public abstract void onThrottledClick(View v);

}

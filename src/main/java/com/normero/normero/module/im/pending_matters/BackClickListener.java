/*
 * Routes a click on the title bar's back arrow to the activity's onBackClick, which finishes the
 * activity. Each create call builds a new listener.
 */
package com.normero.normero.module.im.pending_matters;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final PendingMattersActivity activity;

    private BackClickListener(PendingMattersActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PendingMattersActivity activity) {
        return new BackClickListener(activity);
    }

    private static View.OnClickListener wrap(PendingMattersActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }

}

/*
 * Click listener that passes every click, with the clicked view, to the held layout's
 * onRefreshClick.
 */
package com.normero.normero.module.job.technology_label;

import android.view.View;

final class ViewClickForwarder implements View.OnClickListener {
    /**
     * Set once, so every click goes to this one layout.
     */
    private final JobGetSearchPositionLayout target;

    private ViewClickForwarder(JobGetSearchPositionLayout target) {
        this.target = target;
    }

    public static View.OnClickListener create(JobGetSearchPositionLayout layout) {
        return new ViewClickForwarder(layout);
    }

    /**
     * Gives the same result as create.
     */
    private static View.OnClickListener of(JobGetSearchPositionLayout layout) {
        return new ViewClickForwarder(layout);
    }

    @Override
    public void onClick(View view) {
        this.target.onRefreshClick(view);
    }
}

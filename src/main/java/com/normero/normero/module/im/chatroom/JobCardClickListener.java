/*
 * Forwards a click on a job card to the view holder's onJobCardClick. It passes along the details
 * model that was captured when the listener was made.
 */
package com.normero.normero.module.im.chatroom;

import android.view.View;

final class JobCardClickListener implements View.OnClickListener {

    private final IMJobDetailsVH vh;
    private final IMJobDetailsModel model;

    private JobCardClickListener(IMJobDetailsVH vh, IMJobDetailsModel model) {
        this.vh = vh;
        this.model = model;
    }

    /**
     * A fresh listener per call, so each card keeps its own model.
     */
    public static View.OnClickListener create(IMJobDetailsVH vh, IMJobDetailsModel model) {
        return new JobCardClickListener(vh, model);
    }

    private static View.OnClickListener wrap(IMJobDetailsVH vh, IMJobDetailsModel model) {
        return new JobCardClickListener(vh, model);
    }

    @Override
    public void onClick(View view) {
        vh.onJobCardClick(model, view);
    }

}

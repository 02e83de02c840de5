/*
 * Click listener that sends every click to the fragment's onCommentClick with the clicked view. It
 * holds a strong reference to the fragment while the view keeps the listener.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;

final class JobVacantSecondClickListener implements View.OnClickListener {

    private final JobVacantFragment fragment;


    private JobVacantSecondClickListener(JobVacantFragment f) {
        fragment = f;
    }

    public static View.OnClickListener create(JobVacantFragment f) {
        return new JobVacantSecondClickListener(f);
    }

    private static View.OnClickListener createInstance(JobVacantFragment f) {
        return new JobVacantSecondClickListener(f);
    }

    @Override
    public void onClick(View v) {
        fragment.onCommentClick(v);
    }
}

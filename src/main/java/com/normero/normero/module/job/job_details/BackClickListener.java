/*
 * Forwards back-arrow clicks to JobDetailsFragment.onBackClick, which pops the fragment.
 * JobDetailsFragment.initViews gets an instance from the static create factory and sets it on
 * title_left_arrow.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final JobDetailsFragment fragment;

    private BackClickListener(JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackClick(view);
    }

    public static View.OnClickListener create(JobDetailsFragment fragment) {
        return new BackClickListener(fragment);
    }

    private static View.OnClickListener newInstance(JobDetailsFragment fragment) {
        return new BackClickListener(fragment);
    }
}

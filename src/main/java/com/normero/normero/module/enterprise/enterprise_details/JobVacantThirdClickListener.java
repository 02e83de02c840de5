package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;

/**
 * Holds a strong reference to the fragment. Clicks go to onConcernClick (the follow button) with
 * the clicked view.
 */
final class JobVacantThirdClickListener implements View.OnClickListener {

    private final JobVacantFragment fragment;

    private JobVacantThirdClickListener(JobVacantFragment f) {
        fragment = f;
    }

    public static View.OnClickListener create(JobVacantFragment f) {
        return new JobVacantThirdClickListener(f);
    }

    private static View.OnClickListener createInstance(JobVacantFragment f) {
        return new JobVacantThirdClickListener(f);
    }

    @Override
    public void onClick(View v) {
        fragment.onConcernClick(v);
    }
}

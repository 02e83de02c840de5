/*
 * Click listener that sends every click to the fragment's onBackClick with the clicked view. It
 * holds a strong reference to the fragment while the view keeps the listener.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;

final class JobVacantFirstClickListener implements View.OnClickListener {

    private final JobVacantFragment fragment;

    private JobVacantFirstClickListener(JobVacantFragment f) {
        fragment = f;
    }

    public static View.OnClickListener create(JobVacantFragment f) {
        return new JobVacantFirstClickListener(f);
    }

    private static View.OnClickListener createInstance(JobVacantFragment f) {
        return new JobVacantFirstClickListener(f);
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick(v);
    }
}

/*
 * Click listener that calls onEducationEditClick on the fragment with the clicked view.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class ResumeEditClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;

    private ResumeEditClickListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment) {
        return new ResumeEditClickListener(myResumeFragment);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment) {
        return new ResumeEditClickListener(myResumeFragment);
    }

    @Override
    public void onClick(View view) {
        // No entry is captured, unlike EducationClickListener, so the fragment receives only the
        // view.
        this.fragment.onEducationEditClick(view);
    }
}

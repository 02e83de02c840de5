/*
 * Click listener that calls onTechEditClick on the fragment with the clicked view.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class ResumeSettingsClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;

    private ResumeSettingsClickListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment) {
        return new ResumeSettingsClickListener(myResumeFragment);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment) {
        return new ResumeSettingsClickListener(myResumeFragment);
    }

    @Override
    public void onClick(View view) {
        // No resume data is captured here, so the fragment receives only the view and must find
        // what to edit itself.
        this.fragment.onTechEditClick(view);
    }
}

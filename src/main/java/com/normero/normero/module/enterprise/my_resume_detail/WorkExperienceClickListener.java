/*
 * Binds one work-experience entry to a click: each click passes that entry and the clicked view to
 * onWorkItemEdit on the fragment.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class WorkExperienceClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;
    /**
     * Fixed at construction, so every click on this listener reports the same entry even if the
     * view is later reused for other data.
     */
    private final ResumeDetailModel.WorkExperience workExperience;

    private WorkExperienceClickListener(MyResumeFragment myResumeFragment, ResumeDetailModel.WorkExperience workExperience) {
        this.fragment = myResumeFragment;
        this.workExperience = workExperience;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment, ResumeDetailModel.WorkExperience workExperience) {
        return new WorkExperienceClickListener(myResumeFragment, workExperience);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment, ResumeDetailModel.WorkExperience workExperience) {
        return new WorkExperienceClickListener(myResumeFragment, workExperience);
    }

    @Override
    public void onClick(View view) {
        // Both the entry and the view are forwarded, so the fragment knows which item was tapped
        // and from where.
        this.fragment.onWorkItemEdit(this.workExperience, view);
    }
}

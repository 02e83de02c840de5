/*
 * Binds one education entry to a click: each click passes that entry and the clicked view to
 * onEducationItemEdit on the fragment.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class EducationClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;
    /**
     * Fixed when the listener is built, so every click reports this same entry even if the view is
     * reused for other data.
     */
    private final ResumeDetailModel.EducationExperience educationExperience;

    private EducationClickListener(MyResumeFragment myResumeFragment, ResumeDetailModel.EducationExperience educationExperience) {
        this.fragment = myResumeFragment;
        this.educationExperience = educationExperience;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment, ResumeDetailModel.EducationExperience educationExperience) {
        return new EducationClickListener(myResumeFragment, educationExperience);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment, ResumeDetailModel.EducationExperience educationExperience) {
        return new EducationClickListener(myResumeFragment, educationExperience);
    }

    @Override
    public void onClick(View view) {
        // The view is forwarded as clicked, so the fragment gets both the row's entry and the view
        // that was tapped.
        this.fragment.onEducationItemEdit(this.educationExperience, view);
    }
}

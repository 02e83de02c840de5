package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;


final class EducationDeletedListener implements MyEducationEditFragment.OnEducationUpdateListener {
    private final MyResumeFragment fragment;

    private EducationDeletedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyEducationEditFragment.OnEducationUpdateListener create(MyResumeFragment myResumeFragment) {
        return new EducationDeletedListener(myResumeFragment);
    }

    private static MyEducationEditFragment.OnEducationUpdateListener newInstance(MyResumeFragment myResumeFragment) {
        return new EducationDeletedListener(myResumeFragment);
    }

    @Override
    public void onUpdate(ResumeDetailModel.EducationExperience educationExperience) {
        // An onUpdate from the education editor is handled by removeEducation. The
        // EducationExperience arrives unchanged, and this listener performs no null check on it.
        this.fragment.removeEducation(educationExperience);
    }
}

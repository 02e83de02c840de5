package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;


final class EducationEditedListener implements MyEducationEditFragment.OnEducationUpdateListener {
    private final MyResumeFragment fragment;

    private EducationEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyEducationEditFragment.OnEducationUpdateListener create(MyResumeFragment myResumeFragment) {
        return new EducationEditedListener(myResumeFragment);
    }

    private static MyEducationEditFragment.OnEducationUpdateListener newInstance(MyResumeFragment myResumeFragment) {
        return new EducationEditedListener(myResumeFragment);
    }

    @Override
    public void onUpdate(ResumeDetailModel.EducationExperience educationExperience) {
        // An onUpdate from the education editor is handled by saveEducation. The
        // EducationExperience passes through unchanged, and this listener adds no null check of
        // its own.
        this.fragment.saveEducation(educationExperience);
    }
}

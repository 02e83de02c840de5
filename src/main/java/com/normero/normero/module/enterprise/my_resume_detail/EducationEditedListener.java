package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;


final class EducationEditedListener implements MyEducationEditFragment.OnEducationDeleteListener {
    private final MyResumeFragment fragment;

    private EducationEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyEducationEditFragment.OnEducationDeleteListener create(MyResumeFragment myResumeFragment) {
        return new EducationEditedListener(myResumeFragment);
    }

    private static MyEducationEditFragment.OnEducationDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new EducationEditedListener(myResumeFragment);
    }

    @Override
    public void onDelete(ResumeDetailModel.EducationExperience educationExperience) {
        // An onDelete from the education editor is handled by editEducation. The
        // EducationExperience passes through unchanged, and this listener adds no null check of
        // its own.
        this.fragment.editEducation(educationExperience);
    }
}

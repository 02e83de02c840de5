package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;


final class EducationDeletedListener implements MyEducationEditFragment.OnEducationDeleteListener {
    private final MyResumeFragment fragment;

    private EducationDeletedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyEducationEditFragment.OnEducationDeleteListener create(MyResumeFragment myResumeFragment) {
        return new EducationDeletedListener(myResumeFragment);
    }

    private static MyEducationEditFragment.OnEducationDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new EducationDeletedListener(myResumeFragment);
    }

    @Override
    public void onDelete(ResumeDetailModel.EducationExperience educationExperience) {
        // An onDelete from the education editor is handled by removeEducation. The
        // EducationExperience arrives unchanged, and this listener performs no null check on it.
        this.fragment.removeEducation(educationExperience);
    }
}

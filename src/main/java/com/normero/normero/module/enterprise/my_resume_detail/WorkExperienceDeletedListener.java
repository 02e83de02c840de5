package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyWorkEditFragment;


final class WorkExperienceDeletedListener implements MyWorkEditFragment.WorkDeleteListener {
    private final MyResumeFragment fragment;

    private WorkExperienceDeletedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyWorkEditFragment.WorkDeleteListener create(MyResumeFragment myResumeFragment) {
        return new WorkExperienceDeletedListener(myResumeFragment);
    }

    private static MyWorkEditFragment.WorkDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new WorkExperienceDeletedListener(myResumeFragment);
    }

    @Override
    public void onDelete(ResumeDetailModel.WorkExperience workExperience) {
        // An onDelete from the work editor is handled by removeWorkExperience. The WorkExperience
        // is passed through unchanged, and this listener does no null check on it.
        this.fragment.removeWorkExperience(workExperience);
    }
}

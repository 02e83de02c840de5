package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyWorkEditFragment;


final class WorkExperienceEditedListener implements MyWorkEditFragment.WorkDeleteListener {
    private final MyResumeFragment fragment;

    private WorkExperienceEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyWorkEditFragment.WorkDeleteListener create(MyResumeFragment myResumeFragment) {
        return new WorkExperienceEditedListener(myResumeFragment);
    }

    private static MyWorkEditFragment.WorkDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new WorkExperienceEditedListener(myResumeFragment);
    }

    @Override
    public void onDelete(ResumeDetailModel.WorkExperience workExperience) {
        // An onDelete from the work editor is handled by editWorkExperience. The entry is passed
        // through as received, and this listener does no null check on it.
        this.fragment.editWorkExperience(workExperience);
    }
}

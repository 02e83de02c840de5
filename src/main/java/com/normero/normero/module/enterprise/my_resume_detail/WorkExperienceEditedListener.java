package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyWorkEditFragment;


final class WorkExperienceEditedListener implements MyWorkEditFragment.WorkUpdateListener {
    private final MyResumeFragment fragment;

    private WorkExperienceEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyWorkEditFragment.WorkUpdateListener create(MyResumeFragment myResumeFragment) {
        return new WorkExperienceEditedListener(myResumeFragment);
    }

    private static MyWorkEditFragment.WorkUpdateListener newInstance(MyResumeFragment myResumeFragment) {
        return new WorkExperienceEditedListener(myResumeFragment);
    }

    @Override
    public void onUpdate(ResumeDetailModel.WorkExperience workExperience) {
        // An onUpdate from the work editor is handled by saveWorkExperience. The entry is passed
        // through as received, and this listener does no null check on it.
        this.fragment.saveWorkExperience(workExperience);
    }
}

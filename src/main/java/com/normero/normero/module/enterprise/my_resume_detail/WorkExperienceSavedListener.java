/*
 * Forwards the work editor's save callback to the fragment's saveWorkExperience.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyWorkEditFragment;


final class WorkExperienceSavedListener implements MyWorkEditFragment.WorkSaveListener {
    private final MyResumeFragment fragment;

    private WorkExperienceSavedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyWorkEditFragment.WorkSaveListener create(MyResumeFragment myResumeFragment) {
        return new WorkExperienceSavedListener(myResumeFragment);
    }

    private static MyWorkEditFragment.WorkSaveListener newInstance(MyResumeFragment myResumeFragment) {
        return new WorkExperienceSavedListener(myResumeFragment);
    }

    @Override
    public void onSave(ResumeDetailModel.WorkExperience workExperience) {
        // A save goes to saveWorkExperience, the same method WorkExperienceEditedListener uses for
        // onUpdate, so saves and updates share one path; the entry is not checked for null here.
        this.fragment.saveWorkExperience(workExperience);
    }
}

/*
 * Forwards the education editor's save callback to the fragment's saveEducation.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;


final class EducationSavedListener implements MyEducationEditFragment.OnEducationSaveListener {
    private final MyResumeFragment fragment;

    private EducationSavedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyEducationEditFragment.OnEducationSaveListener create(MyResumeFragment myResumeFragment) {
        return new EducationSavedListener(myResumeFragment);
    }

    private static MyEducationEditFragment.OnEducationSaveListener newInstance(MyResumeFragment myResumeFragment) {
        return new EducationSavedListener(myResumeFragment);
    }

    @Override
    public void onSave(ResumeDetailModel.EducationExperience educationExperience) {
        // A save goes to saveEducation, the same method EducationEditedListener uses for onUpdate,
        // so saves and updates share one path in the fragment; the entry is not checked for null
        // here.
        this.fragment.saveEducation(educationExperience);
    }
}

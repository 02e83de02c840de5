/*
 * Adapts the apply-target editor's change callback to the resume fragment by sending each changed
 * entry to saveApplyTarget.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyApplyTargetEditFragment;


final class ApplyTargetSavedListener implements MyApplyTargetEditFragment.ApplyTargetChangeListener {
    private final MyResumeFragment fragment;

    private ApplyTargetSavedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyApplyTargetEditFragment.ApplyTargetChangeListener create(MyResumeFragment myResumeFragment) {
        return new ApplyTargetSavedListener(myResumeFragment);
    }

    private static MyApplyTargetEditFragment.ApplyTargetChangeListener newInstance(MyResumeFragment myResumeFragment) {
        return new ApplyTargetSavedListener(myResumeFragment);
    }

    @Override
    public void onApplyTargetChanged(ResumeDetailModel.ApplyTarget applyTarget) {
        // A change is handled the same way as a save, through saveApplyTarget, as
        // ApplyTargetEditedListener also does; the entry is passed on as received, with no null
        // check here.
        this.fragment.saveApplyTarget(applyTarget);
    }
}

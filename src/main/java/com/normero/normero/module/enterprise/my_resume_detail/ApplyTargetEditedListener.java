package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyApplyTargetEditFragment;


final class ApplyTargetEditedListener implements MyApplyTargetEditFragment.ApplyTargetSaveListener {
    private final MyResumeFragment fragment;

    private ApplyTargetEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyApplyTargetEditFragment.ApplyTargetSaveListener create(MyResumeFragment myResumeFragment) {
        return new ApplyTargetEditedListener(myResumeFragment);
    }

    private static MyApplyTargetEditFragment.ApplyTargetSaveListener newInstance(MyResumeFragment myResumeFragment) {
        return new ApplyTargetEditedListener(myResumeFragment);
    }

    @Override
    public void onApplyTargetSaved(ResumeDetailModel.ApplyTarget applyTarget) {
        // onApplyTargetSaved from the apply-target editor is handled by saveApplyTarget. The
        // ApplyTarget is passed through unchanged, and this listener does no null check on it.
        this.fragment.saveApplyTarget(applyTarget);
    }
}

package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyApplyTargetEditFragment;


final class ApplyTargetEditedListener implements MyApplyTargetEditFragment.ApplyTargetDeleteListener {
    private final MyResumeFragment fragment;

    private ApplyTargetEditedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyApplyTargetEditFragment.ApplyTargetDeleteListener create(MyResumeFragment myResumeFragment) {
        return new ApplyTargetEditedListener(myResumeFragment);
    }

    private static MyApplyTargetEditFragment.ApplyTargetDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new ApplyTargetEditedListener(myResumeFragment);
    }

    @Override
    public void onApplyTargetDeleted(ResumeDetailModel.ApplyTarget applyTarget) {
        // onApplyTargetDeleted from the apply-target editor is handled by editApplyTarget. The
        // ApplyTarget is passed through unchanged, and this listener does no null check on it.
        this.fragment.editApplyTarget(applyTarget);
    }
}

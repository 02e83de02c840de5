package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyApplyTargetEditFragment;


final class ApplyTargetDeletedListener implements MyApplyTargetEditFragment.ApplyTargetDeleteListener {
    private final MyResumeFragment fragment;

    private ApplyTargetDeletedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyApplyTargetEditFragment.ApplyTargetDeleteListener create(MyResumeFragment myResumeFragment) {
        return new ApplyTargetDeletedListener(myResumeFragment);
    }

    private static MyApplyTargetEditFragment.ApplyTargetDeleteListener newInstance(MyResumeFragment myResumeFragment) {
        return new ApplyTargetDeletedListener(myResumeFragment);
    }

    @Override
    public void onApplyTargetDeleted(ResumeDetailModel.ApplyTarget applyTarget) {
        // onApplyTargetDeleted from the apply-target editor is handled by removeApplyTarget. The
        // ApplyTarget is passed through unchanged, and this listener does no null check on it.
        this.fragment.removeApplyTarget(applyTarget);
    }
}

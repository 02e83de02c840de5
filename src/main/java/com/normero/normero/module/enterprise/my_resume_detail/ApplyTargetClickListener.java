/*
 * Binds one apply-target entry to a click: each click hands that entry and the clicked view to
 * onApplyTargetItemEdit on the fragment, so each row can carry its own listener.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class ApplyTargetClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;
    /**
     * Captured at construction, so every click on this listener reports the same entry, even if
     * the row's view is later shown for different data.
     */
    private final ResumeDetailModel.ApplyTarget applyTarget;

    private ApplyTargetClickListener(MyResumeFragment myResumeFragment, ResumeDetailModel.ApplyTarget applyTarget) {
        this.fragment = myResumeFragment;
        this.applyTarget = applyTarget;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment, ResumeDetailModel.ApplyTarget applyTarget) {
        return new ApplyTargetClickListener(myResumeFragment, applyTarget);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment, ResumeDetailModel.ApplyTarget applyTarget) {
        return new ApplyTargetClickListener(myResumeFragment, applyTarget);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onApplyTargetItemEdit(this.applyTarget, view);
    }
}

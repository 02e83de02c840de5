/*
 * Click listener that starts apply-target editing by calling onApplyTargetEditClick on the
 * fragment with the clicked view.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class ResumeAddClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;

    private ResumeAddClickListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment) {
        return new ResumeAddClickListener(myResumeFragment);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment) {
        return new ResumeAddClickListener(myResumeFragment);
    }

    @Override
    public void onClick(View view) {
        // Unlike ApplyTargetClickListener, no entry is captured, so only the view reaches the
        // fragment.
        this.fragment.onApplyTargetEditClick(view);
    }
}

package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;


final class ResumeShareClickListener implements View.OnClickListener {
    private final MyResumeFragment fragment;

    private ResumeShareClickListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static View.OnClickListener create(MyResumeFragment myResumeFragment) {
        return new ResumeShareClickListener(myResumeFragment);
    }

    private static View.OnClickListener newInstance(MyResumeFragment myResumeFragment) {
        return new ResumeShareClickListener(myResumeFragment);
    }

    @Override
    public void onClick(View view) {
        // Clicks go to onWorkEditClick with the view passed through. This listener holds the
        // fragment for as long as the view keeps it.
        this.fragment.onWorkEditClick(view);
    }
}

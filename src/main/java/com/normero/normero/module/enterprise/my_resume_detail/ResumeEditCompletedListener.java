/*
 * Listens for a save in the resume editor and passes the saved ResumeDetailModel to the fragment's
 * refreshResume.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.enterprise.my_resume_edit.MyResumeEditFragment;


final class ResumeEditCompletedListener implements MyResumeEditFragment.OnResumeSaveListener {
    private final MyResumeFragment fragment;

    private ResumeEditCompletedListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static MyResumeEditFragment.OnResumeSaveListener create(MyResumeFragment myResumeFragment) {
        return new ResumeEditCompletedListener(myResumeFragment);
    }

    private static MyResumeEditFragment.OnResumeSaveListener newInstance(MyResumeFragment myResumeFragment) {
        return new ResumeEditCompletedListener(myResumeFragment);
    }

    @Override
    public void onSave(ResumeDetailModel resumeDetailModel) {
        // The whole model is handed over, rather than a single entry as in the education, work and
        // apply-target listeners; no null check is made here.
        this.fragment.refreshResume(resumeDetailModel);
    }
}

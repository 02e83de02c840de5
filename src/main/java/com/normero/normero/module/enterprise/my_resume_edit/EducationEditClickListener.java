/*
 * Click handler that calls MyEducationEditFragment.showDeleteDialog with the clicked view. It is
 * created only through create and keeps a single fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;

final class EducationEditClickListener implements View.OnClickListener {

    private final MyEducationEditFragment fragment;

    private EducationEditClickListener(MyEducationEditFragment frag) {
        fragment = frag;
    }

    public static View.OnClickListener create(MyEducationEditFragment fragment) {
        return new EducationEditClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteDialog(v);
    }
}

/*
 * Routes a view click to MyWorkEditFragment.showDeleteDialog with the clicked view. The fragment's
 * matching confirmation callback, onDeleteConfirmed, is reached through WorkDialogClickListener.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;


final class WorkEditClickListener implements View.OnClickListener {
    private final MyWorkEditFragment fragment;

    private WorkEditClickListener(MyWorkEditFragment myWorkEditFragment) {
        this.fragment = myWorkEditFragment;
    }

    public static View.OnClickListener create(MyWorkEditFragment fragment) {
        return new WorkEditClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.showDeleteDialog(view);
    }
}

/*
 * Dialog button listener that keeps a fragment and a TextView. On any button press it calls
 * fragment.onFollowConfirmed with that view, the dialog and the button id, so the fragment decides
 * what each button means. The view is fixed when the listener is created.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.content.DialogInterface;
import android.widget.TextView;

final class JobVacantDialogClickListener implements DialogInterface.OnClickListener {

    private final JobVacantFragment fragment;
    private final TextView view;

    private JobVacantDialogClickListener(JobVacantFragment f, TextView v) {
        fragment = f;
        view = v;
    }

    public static DialogInterface.OnClickListener create(JobVacantFragment f, TextView v) {
        return new JobVacantDialogClickListener(f, v);
    }

    private static DialogInterface.OnClickListener createInstance(JobVacantFragment f, TextView v) {
        return new JobVacantDialogClickListener(f, v);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onFollowConfirmed(view, dialog, which);
    }
}

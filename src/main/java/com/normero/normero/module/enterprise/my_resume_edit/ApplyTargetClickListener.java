/*
 * Turns a view click into a call to MyApplyTargetEditFragment.onDeleteClick, passing along the
 * clicked view. create is the only way to build it, and it binds one fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;

final class ApplyTargetClickListener implements View.OnClickListener {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetClickListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static View.OnClickListener create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onDeleteClick(v);
    }
}

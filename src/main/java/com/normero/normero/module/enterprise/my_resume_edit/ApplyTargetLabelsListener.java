/*
 * Receives the list delivered through EnumListCallback and hands it, untouched, to
 * MyApplyTargetEditFragment.onPositionSelected. The raw List type is passed through as is, so the
 * fragment decides how to read its elements.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.job.technology_label.EnumListCallback;

import java.util.List;

final class ApplyTargetLabelsListener implements EnumListCallback {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetLabelsListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static EnumListCallback create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetLabelsListener(fragment);
    }

    @Override
    public void onEnumListLoaded(List lst) {
        fragment.onPositionSelected(lst);
    }
}

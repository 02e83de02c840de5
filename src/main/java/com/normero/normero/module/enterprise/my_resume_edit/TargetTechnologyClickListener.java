/*
 * Click handler that routes a view click to MyTargetTechnologyEditFragment.onBackClick with the
 * clicked view. It holds one fragment, set once through create, and has no state of its own.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;

final class TargetTechnologyClickListener implements View.OnClickListener {

    private final MyTargetTechnologyEditFragment fragment;
    private TargetTechnologyClickListener(MyTargetTechnologyEditFragment frag){fragment =frag;}


    public static View.OnClickListener create(MyTargetTechnologyEditFragment fragment) {
        return new TargetTechnologyClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick(v);
    }
}

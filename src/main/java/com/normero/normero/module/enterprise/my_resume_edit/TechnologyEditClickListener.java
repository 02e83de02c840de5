/*
 * Turns a view click into a call to the owning MyTechnologyEditFragment's onBackClick, passing the
 * clicked view through. The constructor is private, so instances come only from create.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;


final class TechnologyEditClickListener implements View.OnClickListener {
    private final MyTechnologyEditFragment fragment;

    private TechnologyEditClickListener(MyTechnologyEditFragment myTechnologyEditFragment) {
        this.fragment = myTechnologyEditFragment;
    }

    public static View.OnClickListener create(MyTechnologyEditFragment fragment) {
        return new TechnologyEditClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onBackClick(view);
    }
}

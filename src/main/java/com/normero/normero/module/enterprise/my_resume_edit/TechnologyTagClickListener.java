/*
 * Forwards a view click to the owning MyTechnologyEditFragment's onSubmitClick with the clicked
 * view. The private constructor leaves create as the only way to get an instance.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.view.View;


final class TechnologyTagClickListener implements View.OnClickListener {
    private final MyTechnologyEditFragment fragment;

    private TechnologyTagClickListener(MyTechnologyEditFragment myTechnologyEditFragment) {
        this.fragment = myTechnologyEditFragment;
    }

    public static View.OnClickListener create(MyTechnologyEditFragment fragment) {
        return new TechnologyTagClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onSubmitClick(view);
    }
}

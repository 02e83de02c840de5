/*
 * Turns a tag click in a GeoloTagGroup into removal of that label from the owning
 * MyTechnologyEditFragment, so clicking a tag deletes it instead of selecting it.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.android.geolo.library.taggroup.GeoloTagGroup;


final class TechnologyTagChangedListener implements GeoloTagGroup.OnTagClickListener {
    private final MyTechnologyEditFragment fragment;

    private TechnologyTagChangedListener(MyTechnologyEditFragment myTechnologyEditFragment) {
        this.fragment = myTechnologyEditFragment;
    }

    public static GeoloTagGroup.OnTagClickListener create(MyTechnologyEditFragment fragment) {
        return new TechnologyTagChangedListener(fragment);
    }

    @Override // com.android.geolo.library.taggroup.GeoloTagGroup.OnTagClickListener
    public void onTagClick(String tag) {
        // The clicked tag's text is the only key removeLabel receives.
        this.fragment.removeLabel(tag);
    }
}

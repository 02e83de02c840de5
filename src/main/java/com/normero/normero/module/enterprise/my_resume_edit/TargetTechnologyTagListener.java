package com.normero.normero.module.enterprise.my_resume_edit;

import com.android.geolo.library.taggroup.GeoloTagGroup;

/**
 * A deleted tag's text is passed to the fragment's removeLabel.
 */
final class TargetTechnologyTagListener implements GeoloTagGroup.OnTagDeleteListener {

    private final MyTargetTechnologyEditFragment fragment;
    private TargetTechnologyTagListener(MyTargetTechnologyEditFragment frag){fragment=frag;}
    public static GeoloTagGroup.OnTagDeleteListener create(MyTargetTechnologyEditFragment fragment){
        return new TargetTechnologyTagListener(fragment);
    }

    @Override
    public void onTagDelete(String item) {
        fragment.removeLabel(item);
    }
}

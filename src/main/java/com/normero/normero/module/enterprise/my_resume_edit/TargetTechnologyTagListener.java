/*
 * Forwards a tag click from GeoloTagGroup to MyTargetTechnologyEditFragment.removeLabel, with the
 * clicked tag's text as the only argument. Instances come only from create, and each is bound to
 * one fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.android.geolo.library.taggroup.GeoloTagGroup;

final class TargetTechnologyTagListener implements GeoloTagGroup.OnTagClickListener {

    private final MyTargetTechnologyEditFragment fragment;
    private TargetTechnologyTagListener(MyTargetTechnologyEditFragment frag){fragment=frag;}
    public static GeoloTagGroup.OnTagClickListener create(MyTargetTechnologyEditFragment fragment){
        return new TargetTechnologyTagListener(fragment);
    }

    @Override
    public void onTagClick(String item) {
        fragment.removeLabel(item);
    }
}

/*
 * Callback that receives a loaded enum list and passes it to the fragment's updateTags.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.normero.module.job.technology_label.EnumListCallback;

import java.util.List;

final class TechnologyLabelChangeListener implements EnumListCallback {
    private final MyResumeFragment fragment;

    private TechnologyLabelChangeListener(MyResumeFragment myResumeFragment) {
        this.fragment = myResumeFragment;
    }

    public static EnumListCallback create(MyResumeFragment myResumeFragment) {
        return new TechnologyLabelChangeListener(myResumeFragment);
    }

    private static EnumListCallback newInstance(MyResumeFragment myResumeFragment) {
        return new TechnologyLabelChangeListener(myResumeFragment);
    }

    @Override
    public void onEnumListLoaded(List list) {
        // The raw List goes through as is; its element type and any null or empty handling are
        // left to updateTags.
        this.fragment.updateTags(list);
    }
}

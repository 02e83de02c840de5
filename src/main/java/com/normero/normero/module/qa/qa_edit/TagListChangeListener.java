/*
 * Callback that forwards a loaded enum list to the fragment's submitWithDomains. The raw List is
 * passed on unchanged, and the callback holds a strong reference to the fragment.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.job.technology_label.EnumListCallback;

import java.util.List;

final class TagListChangeListener implements EnumListCallback {
    private final QaeditFragment fragment;

    private TagListChangeListener(QaeditFragment qaeditFragment) {
        this.fragment = qaeditFragment;
    }

    public static EnumListCallback create(QaeditFragment qaeditFragment) {
        return new TagListChangeListener(qaeditFragment);
    }

    @Override
    public void onEnumListLoaded(List list) {
        this.fragment.submitWithDomains(list);
    }
}

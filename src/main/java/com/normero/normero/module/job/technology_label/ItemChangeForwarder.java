/*
 * Adapts the list library's first-load event to a page selection on one
 * JobGetSearchPositionLayout. Each instance keeps only that layout and passes the received
 * position through unchanged.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.mvp.lib.base.listview.listener.FirstLoadListener;

/**
 * Forwards the first-load page to the held layout's onPageSelected. create
 * and of return equivalent instances.
 */
final class ItemChangeForwarder implements FirstLoadListener {
    /**
     * Fixed at construction and not null-checked, so a null layout only fails when onFirstLoad
     * runs.
     */
    private final JobGetSearchPositionLayout layout;

    private ItemChangeForwarder(JobGetSearchPositionLayout layout) {
        this.layout = layout;
    }

    public static FirstLoadListener create(JobGetSearchPositionLayout layout) {
        return new ItemChangeForwarder(layout);
    }

    private static FirstLoadListener of(JobGetSearchPositionLayout layout) {
        return new ItemChangeForwarder(layout);
    }

    @Override
    public void onFirstLoad(int position) {
        this.layout.onPageSelected(position);
    }
}

package com.normero.normero.module.job.technology_label;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

/**
 * Forwards the completed page to layout.reloadOnPage. The listener holds the layout for as
 * long as it is registered.
 */
final class ItemLongClickForwarder implements LoadCompleteListener {
    private final JobGetSearchPositionLayout layout;

    private ItemLongClickForwarder(JobGetSearchPositionLayout layout) {
        this.layout = layout;
    }

    public static LoadCompleteListener create(JobGetSearchPositionLayout layout) {
        return new ItemLongClickForwarder(layout);
    }

    private static LoadCompleteListener of(JobGetSearchPositionLayout layout) {
        return new ItemLongClickForwarder(layout);
    }

    @Override
    public void onLoadComplete(int position) {
        this.layout.reloadOnPage(position);
    }
}

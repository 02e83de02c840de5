package com.normero.normero.module.job.technology_label;

import com.normero.mvp.lib.base.listview.listener.LoadingListener;

/**
 * Keeps no state, so a single shared instance is used. It forwards the loading page to the static
 * onPageScrolled.
 */
final class StaticItemClickForwarder implements LoadingListener {
    private static final StaticItemClickForwarder INSTANCE = new StaticItemClickForwarder();

    private StaticItemClickForwarder() {
    }

    public static LoadingListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLoading(int position) {
        JobGetSearchPositionLayout.onPageScrolled(position);
    }
}

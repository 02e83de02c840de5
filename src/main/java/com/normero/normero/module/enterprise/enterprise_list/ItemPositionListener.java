package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.listview.listener.LoadingListener;

/**
 * Paging hook: each loading request shows the fragment's loading dialog (showLoadingDialog) for
 * that same page number, passed through unchanged.
 */
final class ItemPositionListener implements LoadingListener {
    private final EnterpriseListFragment fragment;

    private ItemPositionListener(EnterpriseListFragment fragment) {
        this.fragment = fragment;
    }

    public static LoadingListener newInstance(EnterpriseListFragment fragment) {
        return create(fragment);
    }

    private static LoadingListener create(EnterpriseListFragment fragment) {
        return new ItemPositionListener(fragment);
    }

    @Override
    public void onLoading(int page) {
        fragment.showLoadingDialog(page);
    }
}

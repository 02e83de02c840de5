package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.listview.listener.FirstLoadListener;

/**
 * Bridges the list's first-load callback (an empty or failed page) to
 * fragment.dismissLoadingDialogQuietly, passing the page number through without any change or
 * check.
 */
final class ItemSelectionListener implements FirstLoadListener {
    private final EnterpriseListFragment fragment;

    private ItemSelectionListener(EnterpriseListFragment fragment) {
        this.fragment = fragment;
    }

    public static FirstLoadListener newInstance(EnterpriseListFragment fragment) {
        return create(fragment);
    }

    private static FirstLoadListener create(EnterpriseListFragment fragment) {
        return new ItemSelectionListener(fragment);
    }

    @Override
    public void onFirstLoad(int page) {
        fragment.dismissLoadingDialogQuietly(page);
    }
}

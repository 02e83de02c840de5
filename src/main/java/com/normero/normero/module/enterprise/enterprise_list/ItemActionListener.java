package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

/**
 * Despite the name, it reacts to load completion, sending the finished page number straight to
 * fragment.dismissLoadingDialog.
 */
final class ItemActionListener implements LoadCompleteListener {
    private final EnterpriseListFragment fragment;

    private ItemActionListener(EnterpriseListFragment fragment) {
        this.fragment = fragment;
    }

    public static LoadCompleteListener newInstance(EnterpriseListFragment fragment) {
        return create(fragment);
    }

    private static LoadCompleteListener create(EnterpriseListFragment fragment) {
        return new ItemActionListener(fragment);
    }

    @Override
    public void onLoadComplete(int page) {
        fragment.dismissLoadingDialog(page);
    }
}

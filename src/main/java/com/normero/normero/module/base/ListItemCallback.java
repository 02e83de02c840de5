/*
 * Stateless singleton that forwards each loading state from the list view to
 * BaseListFragment.onItemEvent, shared by every fragment instance.
 */
package com.normero.normero.module.base;

import com.normero.mvp.lib.base.listview.listener.LoadingListener;

final class ListItemCallback implements LoadingListener {

    private final static ListItemCallback INSTANCE = new ListItemCallback();

    private ListItemCallback() {
    }

    public static LoadingListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLoading(int state) {
        BaseListFragment.onItemEvent(state);
    }
}

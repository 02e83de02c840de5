/*
 * Stateless singleton that hands each first-load state to BaseListFragment.onRefreshEvent; every
 * list fragment shares this one instance.
 */
package com.normero.normero.module.base;

import com.normero.mvp.lib.base.listview.listener.FirstLoadListener;

final class ListRefreshCallback implements FirstLoadListener {

    private static final ListRefreshCallback INSTANCE = new ListRefreshCallback();

    private ListRefreshCallback() {
    }

    public static FirstLoadListener getInstance() {
        return INSTANCE;
    }


    @Override
    public void onFirstLoad(int state) {
        BaseListFragment.onRefreshEvent(state);
    }
}

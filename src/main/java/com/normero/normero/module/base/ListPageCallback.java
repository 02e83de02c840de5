/*
 * Stateless singleton passing each completed page number to BaseListFragment.onPageEvent; one
 * instance serves every list fragment.
 */
package com.normero.normero.module.base;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

final class ListPageCallback implements LoadCompleteListener {

    private static final ListPageCallback INSTANCE = new ListPageCallback();

    private ListPageCallback(){}

    public static LoadCompleteListener getInstance() {
        return INSTANCE;
    }


    @Override
    public void onLoadComplete(int page) {
        BaseListFragment.onPageEvent(page);
    }
}

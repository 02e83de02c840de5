/*
 * Click listener that keeps the fragment given to newInstance and forwards every click, along with
 * the clicked view, to fragment.goBack; it holds a strong reference to that fragment.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.view.View;

final class ListFragmentClickListener implements View.OnClickListener {
    private final EnterpriseListFragment fragment;

    private ListFragmentClickListener(EnterpriseListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener newInstance(EnterpriseListFragment fragment) {
        return create(fragment);
    }

    private static View.OnClickListener create(EnterpriseListFragment fragment) {
        return new ListFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.goBack(v);
    }
}

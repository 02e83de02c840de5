/*
 * Forwards a tap to the fragment's popBack, so a left-arrow tap on the list header calls pop().
 */
package com.normero.normero.module.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final BaseListFragment fragment;

    private BackClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseListFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.popBack(v);
    }
}

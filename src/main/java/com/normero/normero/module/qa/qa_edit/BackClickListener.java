/*
 * Forwards each click on its view to the given QaeditFragment's onBackClicked, which pops that
 * fragment.
 */
package com.normero.normero.module.qa.qa_edit;

import android.view.View;


final class BackClickListener implements View.OnClickListener {
    private final QaeditFragment fragment;

    private BackClickListener(QaeditFragment qaeditFragment) {
        this.fragment = qaeditFragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment, which it holds for as long as
     * the view keeps the listener.
     */
    public static View.OnClickListener create(QaeditFragment qaeditFragment) {
        return new BackClickListener(qaeditFragment);
    }

    private static View.OnClickListener createCopy(QaeditFragment qaeditFragment) {
        return new BackClickListener(qaeditFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onBackClicked(view);
    }
}

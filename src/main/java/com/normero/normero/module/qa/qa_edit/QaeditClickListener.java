/*
 * Click listener that forwards the clicked view to the fragment's onNextClicked. It keeps a strong
 * reference to the fragment for as long as the listener is registered.
 */
package com.normero.normero.module.qa.qa_edit;

import android.view.View;


final class QaeditClickListener implements View.OnClickListener {
    private final QaeditFragment fragment;

    private QaeditClickListener(QaeditFragment qaeditFragment) {
        this.fragment = qaeditFragment;
    }

    public static View.OnClickListener create(QaeditFragment qaeditFragment) {
        return new QaeditClickListener(qaeditFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onNextClicked(view);
    }
}

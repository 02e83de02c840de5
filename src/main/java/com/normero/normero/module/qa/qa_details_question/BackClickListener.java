/*
 * Click handler for the title bar's left arrow: create binds it to one question details fragment,
 * and each click passes the clicked view to that fragment's goBack, which pops the fragment.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final QaQuestionDetailsFragment fragment;

    private BackClickListener(QaQuestionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QaQuestionDetailsFragment fragment) {
        return new BackClickListener(fragment);
    }

    private static View.OnClickListener createAlt(QaQuestionDetailsFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.goBack(v);
    }
}

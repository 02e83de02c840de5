/*
 * Stateless click listener, shared as a single instance, that passes every clicked view to the
 * static QAQuestionDetailsHeadVH.doNothing.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

final class HeadActionClickListener implements View.OnClickListener {
    private static final HeadActionClickListener INSTANCE = new HeadActionClickListener();

    private HeadActionClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        QAQuestionDetailsHeadVH.doNothing(v);
    }
}

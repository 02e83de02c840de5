/*
 * Built per header model through create, so each bound header gets its own listener; the model is
 * fixed at creation, so showing a different question needs a new listener.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

/**
 * Captures a head model and passes it, together with the clicked view, to
 * QAQuestionDetailsHeadVH.openUserProfile.
 */
final class HeadModelClickListener implements View.OnClickListener {
    private final QAQuestionDetailsHeadModel headModel;

    private HeadModelClickListener(QAQuestionDetailsHeadModel headModel) {
        this.headModel = headModel;
    }

    public static View.OnClickListener create(QAQuestionDetailsHeadModel headModel) {
        return new HeadModelClickListener(headModel);
    }

    private static View.OnClickListener createAlt(QAQuestionDetailsHeadModel headModel) {
        return new HeadModelClickListener(headModel);
    }

    @Override
    public void onClick(View v) {
        QAQuestionDetailsHeadVH.openUserProfile(this.headModel, v);
    }
}

/*
 * Click listener pairing a header view holder with the header model it shows; a click calls the
 * holder's inviteToQuestion with that model and the clicked view. Both are captured at create
 * time, so a listener stays tied to the model it was made for.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

final class HeadVhPrimaryClickListener implements View.OnClickListener {
    private final QAQuestionDetailsHeadModel model;
    private final QAQuestionDetailsHeadVH vh;

    private HeadVhPrimaryClickListener(QAQuestionDetailsHeadVH vh, QAQuestionDetailsHeadModel model) {
        this.vh = vh;
        this.model = model;
    }

    public static View.OnClickListener create(QAQuestionDetailsHeadVH vh, QAQuestionDetailsHeadModel model) {
        return new HeadVhPrimaryClickListener(vh, model);
    }

    private static View.OnClickListener createAlt(QAQuestionDetailsHeadVH vh, QAQuestionDetailsHeadModel model) {
        return new HeadVhPrimaryClickListener(vh, model);
    }

    @Override
    public void onClick(View v) {
        this.vh.inviteToQuestion(this.model, v);
    }
}

/*
 * Sends a click on to the holder's onAnswerClicked with the QAQuestionModel stored at
 * construction, so the handler knows which question's answer was tapped.
 */
package com.normero.normero.module.qa.qa_main.list;

import android.view.View;

import com.normero.normero.module.qa.QAQuestionModel;

final class QAItemClickListenerTwo implements View.OnClickListener {
    private final QAItemVH viewHolder;
    private final QAQuestionModel model;

    private QAItemClickListenerTwo(QAItemVH viewHolder, QAQuestionModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    /**
     * Builds a fresh listener per call, holding one holder and one model.
     */
    public static View.OnClickListener create(QAItemVH viewHolder, QAQuestionModel model) {
        return new QAItemClickListenerTwo(viewHolder, model);
    }

    private static View.OnClickListener createInternal(QAItemVH viewHolder, QAQuestionModel model) {
        return new QAItemClickListenerTwo(viewHolder, model);
    }

    @Override public void onClick(View view) {
        // The stored model is passed, not one read from the holder when the click happens.
        viewHolder.onAnswerClicked(model, view);
    }
}

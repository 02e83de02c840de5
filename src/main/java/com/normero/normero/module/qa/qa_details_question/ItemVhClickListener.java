/*
 * Click listener for an answer row that keeps both the row's view holder and the item model it was
 * bound to, and on click calls the holder's openAnswer with them and the clicked view. Made per
 * binding, it reports the model current at binding time.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

final class ItemVhClickListener implements View.OnClickListener {
    private final QAQuestionDetailsItemModel model;
    private final QAQuestionDetailsItemVH vh;

    private ItemVhClickListener(QAQuestionDetailsItemVH vh, QAQuestionDetailsItemModel model) {
        this.vh = vh;
        this.model = model;
    }

    public static View.OnClickListener create(QAQuestionDetailsItemVH vh, QAQuestionDetailsItemModel model) {
        return new ItemVhClickListener(vh, model);
    }

    private static View.OnClickListener createAlt(QAQuestionDetailsItemVH vh, QAQuestionDetailsItemModel model) {
        return new ItemVhClickListener(vh, model);
    }

    @Override
    public void onClick(View v) {
        this.vh.openAnswer(this.model, v);
    }
}

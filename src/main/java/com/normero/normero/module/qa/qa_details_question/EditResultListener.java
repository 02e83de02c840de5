/*
 * Callback handed to the edit screen when it is opened from the question header. It remembers both
 * the fragment and the header model it was opened for, and when the edit screen reports an answer
 * it asks the fragment to insert that answer at the top of the list.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.qa.qa_edit.QaeditFragment;

final class EditResultListener implements QaeditFragment.AnswerCallback {
    private final QAQuestionDetailsHeadModel model;
    private final QaQuestionDetailsFragment fragment;

    private EditResultListener(QaQuestionDetailsFragment fragment, QAQuestionDetailsHeadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    public static QaeditFragment.AnswerCallback create(QaQuestionDetailsFragment fragment, QAQuestionDetailsHeadModel model) {
        return new EditResultListener(fragment, model);
    }

    private static QaeditFragment.AnswerCallback createAlt(QaQuestionDetailsFragment fragment, QAQuestionDetailsHeadModel model) {
        return new EditResultListener(fragment, model);
    }

    @Override
    public void onAnswer(QAAnswerModel answerModel) {
        this.fragment.prependAnswer(this.model, answerModel);
    }
}

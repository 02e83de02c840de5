/*
 * Relays an answer returned from the answer details screen back to the question details fragment,
 * so the fragment can copy the updated praise state into its list. Each instance is made through
 * create and holds one fragment.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.qa.qa_details_answer.QaAnswerDetailsFragment;

final class AnswerResultListener implements QaAnswerDetailsFragment.AnswerSelectListener {
    private final QaQuestionDetailsFragment fragment;

    private AnswerResultListener(QaQuestionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static QaAnswerDetailsFragment.AnswerSelectListener create(QaQuestionDetailsFragment fragment) {
        return new AnswerResultListener(fragment);
    }

    private static QaAnswerDetailsFragment.AnswerSelectListener createAlt(QaQuestionDetailsFragment fragment) {
        return new AnswerResultListener(fragment);
    }

    @Override
    public void onAnswerSelected(QAAnswerModel answerModel) {
        this.fragment.updateAnswer(answerModel);
    }
}

package com.normero.normero.module.qa.qa_details_answer;

import android.view.View;

/**
 * Holds a head holder and a model; each click forwards them, with the clicked view, to
 * onNextClick.
 */
final class HeadActionClickListener implements View.OnClickListener {
  private final QAAnswerDetailsHeadVH holder;
  private final QAAnswerDetailsHeadModel model;

  private HeadActionClickListener(QAAnswerDetailsHeadVH holder, QAAnswerDetailsHeadModel model) {
    this.holder = holder;
    this.model = model;
  }

  public static View.OnClickListener create(QAAnswerDetailsHeadVH holder,
      QAAnswerDetailsHeadModel model) {
    return new HeadActionClickListener(holder, model);
  }

  @Override public void onClick(View view) {
    holder.onNextClick(model, view);
  }
}

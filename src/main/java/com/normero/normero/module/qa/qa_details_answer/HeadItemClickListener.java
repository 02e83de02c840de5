package com.normero.normero.module.qa.qa_details_answer;

import android.view.View;

/**
 * Holds a head holder and a model; each click calls the holder's onPreviousClick with
 * that model and the clicked view.
 */
final class HeadItemClickListener implements View.OnClickListener {
  private final QAAnswerDetailsHeadVH holder;
  private final QAAnswerDetailsHeadModel model;

  private HeadItemClickListener(QAAnswerDetailsHeadVH holder, QAAnswerDetailsHeadModel model) {
    this.holder = holder;
    this.model = model;
  }

  public static View.OnClickListener create(QAAnswerDetailsHeadVH holder,
      QAAnswerDetailsHeadModel model) {
    return new HeadItemClickListener(holder, model);
  }

  @Override public void onClick(View view) {
    holder.onPreviousClick(model, view);
  }
}

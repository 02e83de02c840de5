package com.normero.normero.module.qa.qa_details_answer;

import android.view.View;

/**
 * Holds only the model and forwards to the static
 * QAAnswerDetailsHeadVH.onUserAvatarClick, so no holder instance is kept.
 */
final class HeadModelClickListener implements View.OnClickListener {
  private final QAAnswerDetailsHeadModel model;

  private HeadModelClickListener(QAAnswerDetailsHeadModel model) {
    this.model = model;
  }

  public static View.OnClickListener create(QAAnswerDetailsHeadModel model) {
    return new HeadModelClickListener(model);
  }

  @Override public void onClick(View view) {
    QAAnswerDetailsHeadVH.onUserAvatarClick(model, view);
  }
}

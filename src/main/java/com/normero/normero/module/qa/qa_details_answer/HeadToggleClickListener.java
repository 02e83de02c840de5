/*
 * Wraps the praise toggle for a head holder: it keeps the holder, an enabled flag, the head model
 * and a view fixed at creation. On click it passes all of them, plus the clicked view, to
 * onPraiseClick.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.view.View;

final class HeadToggleClickListener implements View.OnClickListener {
  private final QAAnswerDetailsHeadVH holder;

  private final boolean enabled;

  private final QAAnswerDetailsHeadModel model;

  private final View view;

  private HeadToggleClickListener(QAAnswerDetailsHeadVH holder, boolean enabled,
      QAAnswerDetailsHeadModel model, View view) {
    this.holder = holder;
    this.enabled = enabled;
    this.model = model;
    this.view = view;
  }

  public static View.OnClickListener create(QAAnswerDetailsHeadVH holder, boolean enabled,
      QAAnswerDetailsHeadModel model, View view) {
    return new HeadToggleClickListener(holder, enabled, model, view);
  }

  @Override public void onClick(View view) {
    // this.view is the view given to create(); the parameter view is the one that was clicked.
    holder.onPraiseClick(enabled, model, this.view, view);
  }
}

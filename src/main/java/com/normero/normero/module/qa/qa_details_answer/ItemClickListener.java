package com.normero.normero.module.qa.qa_details_answer;

import android.view.View;

/**
 * Holds a comment holder and its model; each click forwards both, with the clicked view, to
 * QAAnswerDetailsItemVH.onCommentClick.
 */
final class ItemClickListener implements View.OnClickListener {
  private final QAAnswerDetailsItemVH holder;

  private final QAAnswerDetailsItemModel model;

  private ItemClickListener(QAAnswerDetailsItemVH holder, QAAnswerDetailsItemModel model) {
    this.holder = holder;
    this.model = model;
  }

  public static View.OnClickListener create(QAAnswerDetailsItemVH holder,
      QAAnswerDetailsItemModel model) {
    return new ItemClickListener(holder, model);
  }

  @Override public void onClick(View view) {
    holder.onCommentClick(model, view);
  }
}

/*
 * Click listener tied to one list item; each click passes that item and the clicked view to the
 * view holder's static onApproveClick.
 */
package com.normero.normero.module.im.pending_matters;

import android.view.View;

final class PendingMattersFirstClickListener implements View.OnClickListener {

  private final PendingMattersModel model;

  private PendingMattersFirstClickListener(PendingMattersModel model) {
    this.model = model;
  }

  public static View.OnClickListener create(final PendingMattersModel model) {
    return new PendingMattersFirstClickListener(model);
  }

  @Override public void onClick(View view) {
    PendingMattersVH.onApproveClick(model, view);
  }
}

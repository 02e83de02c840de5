/*
 * Click listener tied to one list item; each click passes that item and the clicked view to the
 * view holder's static onRejectClick.
 */
package com.normero.normero.module.im.pending_matters;

import android.view.View;

final class PendingMattersSecondClickListener implements View.OnClickListener {

  private final PendingMattersModel model;

  private PendingMattersSecondClickListener(PendingMattersModel model) {
    this.model = model;
  }

  public static View.OnClickListener create(final PendingMattersModel model) {
    return new PendingMattersSecondClickListener(model);
  }

  @Override public void onClick(View view) {
    PendingMattersVH.onRejectClick(model, view);
  }
}

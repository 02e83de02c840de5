/*
 * Forwards clicks on the ape row to FunAboutActivity through its static dispatchApeClick, because
 * the handler onApeClick is private to the activity.
 */
package com.normero.normero.module.fun.about;

import android.view.View;

final class ApeClickListener implements View.OnClickListener {
  private final FunAboutActivity activity;

  private ApeClickListener(FunAboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    FunAboutActivity.dispatchApeClick(activity, view);
  }

  public static View.OnClickListener create(FunAboutActivity activity) {
    return new ApeClickListener(activity);
  }
}

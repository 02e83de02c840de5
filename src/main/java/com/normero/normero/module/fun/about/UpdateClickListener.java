/*
 * Click listener for the update row that calls FunAboutActivity.onUpdateClick, which runs the
 * update check; the private constructor leaves create as the only way to build one.
 */
package com.normero.normero.module.fun.about;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
  private final FunAboutActivity activity;

  private UpdateClickListener(FunAboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onUpdateClick(view);
  }

  public static View.OnClickListener create(FunAboutActivity activity) {
    return new UpdateClickListener(activity);
  }
}

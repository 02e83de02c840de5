/*
 * Click listener that holds one FunAboutActivity and calls its onFinishClick, which closes the
 * activity; create is the only way to build one outside this class.
 */
package com.normero.normero.module.fun.about;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
  private final FunAboutActivity activity;

  private FinishClickListener(FunAboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onFinishClick(view);
  }

  public static View.OnClickListener create(FunAboutActivity activity) {
    return new FinishClickListener(activity);
  }
}

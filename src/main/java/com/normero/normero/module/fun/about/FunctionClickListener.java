/*
 * Click listener for the function row that calls FunAboutActivity.onFunctionClick, which opens
 * H5Activity; instances come only from create since the constructor is private.
 */
package com.normero.normero.module.fun.about;

import android.view.View;

final class FunctionClickListener implements View.OnClickListener {
  private final FunAboutActivity activity;

  private FunctionClickListener(FunAboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onFunctionClick(view);
  }

  public static View.OnClickListener create(FunAboutActivity activity) {
    return new FunctionClickListener(activity);
  }
}

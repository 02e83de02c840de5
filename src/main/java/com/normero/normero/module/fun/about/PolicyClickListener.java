/*
 * Click listener for the policy row that calls FunAboutActivity.onPolicyClick, which opens
 * H5Activity; instances come only from create since the constructor is private.
 */
package com.normero.normero.module.fun.about;

import android.view.View;

final class PolicyClickListener implements View.OnClickListener {
  private final FunAboutActivity activity;

  private PolicyClickListener(FunAboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onPolicyClick(view);
  }

  public static View.OnClickListener create(FunAboutActivity activity) {
    return new PolicyClickListener(activity);
  }
}

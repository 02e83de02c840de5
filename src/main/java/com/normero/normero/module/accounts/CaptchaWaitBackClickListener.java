/*
 * Click listener that forwards every click, with its view, to the given CaptchaWaitFragment's
 * onVerifyClicked; instances come only from the static create factory.
 */
package com.normero.normero.module.accounts;

import android.view.View;

final class CaptchaWaitBackClickListener implements View.OnClickListener {
  private final CaptchaWaitFragment fragment;

  private CaptchaWaitBackClickListener(CaptchaWaitFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onVerifyClicked(view);
  }

  public static View.OnClickListener create(CaptchaWaitFragment fragment) {
    return new CaptchaWaitBackClickListener(fragment);
  }
}

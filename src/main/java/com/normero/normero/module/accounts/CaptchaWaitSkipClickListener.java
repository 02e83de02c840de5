/*
 * Click listener that forwards every click, with its view, to the given CaptchaWaitFragment's
 * onResendClicked; the private constructor means instances come only from create.
 */
package com.normero.normero.module.accounts;

import android.view.View;

final class CaptchaWaitSkipClickListener implements View.OnClickListener {
  private final CaptchaWaitFragment fragment;

  private CaptchaWaitSkipClickListener(CaptchaWaitFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onResendClicked(view);
  }

  public static View.OnClickListener create(CaptchaWaitFragment fragment) {
    return new CaptchaWaitSkipClickListener(fragment);
  }
}

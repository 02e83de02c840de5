package com.normero.normero.module.accounts;

import android.view.View;

/**
 * Forwards a click to the fragment's onBackClicked; instances come only from create.
 */
final class CaptchaWaitSecondaryClickListener implements View.OnClickListener {
  private final CaptchaWaitFragment fragment;

  private CaptchaWaitSecondaryClickListener(CaptchaWaitFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onBackClicked(view);
  }

  public static View.OnClickListener create(CaptchaWaitFragment fragment) {
    return new CaptchaWaitSecondaryClickListener(fragment);
  }
}

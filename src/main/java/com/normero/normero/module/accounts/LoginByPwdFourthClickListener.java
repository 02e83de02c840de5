package com.normero.normero.module.accounts;

import android.view.View;

/**
 * Forwards a click to the fragment's clearMobile; instances come only from create.
 */
final class LoginByPwdFourthClickListener implements View.OnClickListener {
  private final LoginByPWDFragment fragment;

  private LoginByPwdFourthClickListener(LoginByPWDFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.clearMobile(view);
  }

  public static View.OnClickListener create(LoginByPWDFragment fragment) {
    return new LoginByPwdFourthClickListener(fragment);
  }
}

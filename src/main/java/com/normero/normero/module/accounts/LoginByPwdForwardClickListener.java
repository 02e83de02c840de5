package com.normero.normero.module.accounts;

import android.view.View;

/**
 * Forwards a click to the fragment's clearPassword; instances come only from create.
 */
final class LoginByPwdForwardClickListener implements View.OnClickListener {
  private final LoginByPWDFragment fragment;

  private LoginByPwdForwardClickListener(LoginByPWDFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.clearPassword(view);
  }

  public static View.OnClickListener create(LoginByPWDFragment fragment) {
    return new LoginByPwdForwardClickListener(fragment);
  }
}

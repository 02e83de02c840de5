/*
 * Click listener that forwards every click, with its view, to the given LoginByPWDFragment's
 * onSmsLoginClicked; instances come only from the static create factory.
 */
package com.normero.normero.module.accounts;

import android.view.View;

final class LoginByPwdSecondClickListener implements View.OnClickListener {
  private final LoginByPWDFragment fragment;

  private LoginByPwdSecondClickListener(LoginByPWDFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onSmsLoginClicked(view);
  }

  public static View.OnClickListener create(LoginByPWDFragment fragment) {
    return new LoginByPwdSecondClickListener(fragment);
  }
}

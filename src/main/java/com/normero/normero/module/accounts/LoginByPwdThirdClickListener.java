/*
 * Click listener that forwards every click, with its view, to the given LoginByPWDFragment's
 * onRegisterClicked; instances come only from the static create factory.
 */
package com.normero.normero.module.accounts;

import android.view.View;

final class LoginByPwdThirdClickListener implements View.OnClickListener {
  private final LoginByPWDFragment fragment;

  private LoginByPwdThirdClickListener(LoginByPWDFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onRegisterClicked(view);
  }

  public static View.OnClickListener create(LoginByPWDFragment fragment) {
    return new LoginByPwdThirdClickListener(fragment);
  }
}

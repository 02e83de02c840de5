/*
 * Click listener that forwards every click to the given LoginByPWDFragment's onLoginClicked; the
 * fragment reference is fixed when create builds the instance.
 */
package com.normero.normero.module.accounts;

import android.view.View;

final class LoginByPwdFirstClickListener implements View.OnClickListener {
  private final LoginByPWDFragment fragment;

  private LoginByPwdFirstClickListener(LoginByPWDFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onLoginClicked(view);
  }

  public static View.OnClickListener create(LoginByPWDFragment fragment) {
    return new LoginByPwdFirstClickListener(fragment);
  }
}

/*
 * Stateless dialog click listener shared as one eager singleton; every button press is passed,
 * with its dialog and which value, to LoginActivity.ignoreDialogClick.
 */
package com.normero.normero.module.accounts;

import android.content.DialogInterface;

final class LoginActivityDialogClickListener implements DialogInterface.OnClickListener {
  private static final LoginActivityDialogClickListener INSTANCE = new LoginActivityDialogClickListener();

  private LoginActivityDialogClickListener() {}

  @Override public void onClick(DialogInterface dialog, int which) {
    LoginActivity.ignoreDialogClick(dialog,which);
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
}

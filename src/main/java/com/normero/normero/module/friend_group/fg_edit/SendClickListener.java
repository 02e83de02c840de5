/*
 * Forwards a click to the edit fragment's send handler, which checks the text before submitting;
 * the constructor is private, so use create.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
  private final FgeditFragment fragment;

  private SendClickListener(FgeditFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FgeditFragment fragment) {
    return new SendClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onSendClick(v);
  }
}

/*
 * Forwards a click to the edit fragment's back handler, which pops the fragment; the constructor
 * is private, so build it through create.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final FgeditFragment fragment;

  private BackClickListener(FgeditFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FgeditFragment fragment) {
    return new BackClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onBackClick(v);
  }
}

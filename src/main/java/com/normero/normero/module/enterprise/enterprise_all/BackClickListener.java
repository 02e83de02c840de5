/*
 * Click listener that forwards each click, with its view, to the owning fragment's onBackClick.
 * The constructor is private, so create is the only way to get one.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final EnterpriseAllListFragment fragment;

  private BackClickListener(EnterpriseAllListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }

  public static View.OnClickListener create(EnterpriseAllListFragment fragment) {
    return new BackClickListener(fragment);
  }
}

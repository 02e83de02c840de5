/*
 * Click listener that passes each click, with its view, to the fragment's clearSearch. The private
 * constructor leaves create as the only way to obtain one.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.view.View;

final class FragmentClearSearchListener implements View.OnClickListener{
  private final EnterpriseAllListFragment fragment;

  private FragmentClearSearchListener(EnterpriseAllListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.clearSearch(view);
  }

  public static View.OnClickListener create(EnterpriseAllListFragment fragment) {
    return new FragmentClearSearchListener(fragment);
  }
}

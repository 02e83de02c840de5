/*
 * A click listener holding one EnterpriseListFragment. Each click calls that fragment's
 * openAllEnterprises with the clicked view. It is built only through create.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.view.View;

final class SeeMoreClickListener implements View.OnClickListener {
  private final EnterpriseListFragment fragment;

  private SeeMoreClickListener(EnterpriseListFragment target) {
    this.fragment = target;
  }

  private static View.OnClickListener createInternal(EnterpriseListFragment target) {
    return new SeeMoreClickListener(target);
  }

  public static View.OnClickListener create(EnterpriseListFragment p0) {
    return createInternal(p0);
  }

  @Override
  public void onClick(View p0) {
    fragment.openAllEnterprises(p0);
  }
}

/*
 * Connects the list library's load-complete callback to the details fragment: each finished load
 * calls scrollToComment with the Bundle captured at creation and the reported load type, so one
 * Bundle serves every load.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.os.Bundle;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

final class FgdetailsItemListener implements LoadCompleteListener {
  private final FgdetailsFragment fragment;
  private final Bundle bundle;

  private FgdetailsItemListener(FgdetailsFragment fragment, Bundle bundle) {
    this.fragment = fragment;
    this.bundle = bundle;
  }

  public static LoadCompleteListener create(FgdetailsFragment fragment, Bundle bundle) {
    return new FgdetailsItemListener(fragment, bundle);
  }

  @Override
  public void onLoadComplete(int loadType) {
    fragment.scrollToComment(bundle, loadType);
  }
}

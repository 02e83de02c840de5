/*
 * Forwards a view click to the details fragment's send handler, so one listener object holds the
 * fragment reference; the constructor is private, so build it through create.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.view.View;

final class FgdetailsClickListener implements View.OnClickListener {
  private final FgdetailsFragment fragment;

  private FgdetailsClickListener(FgdetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FgdetailsFragment fragment) {
    return new FgdetailsClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onSendClick(v);
  }
}

/*
 * Sends the image layout's add-image request to the edit fragment, which checks permissions before
 * it opens the picker; the constructor is private, so instances come only from create.
 */
package com.normero.normero.module.friend_group.fg_edit;

import com.normero.normero.module.widget.DynImageLayout;

final class AddImageListener implements DynImageLayout.ImageLayoutListener {
  private final FgeditFragment fragment;

  private AddImageListener(FgeditFragment fragment) {
    this.fragment = fragment;
  }

  public static DynImageLayout.ImageLayoutListener create(FgeditFragment fragment) {
    return new AddImageListener(fragment);
  }

  @Override
  public void onAddImage() {
    fragment.checkPermissionAndPick();
  }
}

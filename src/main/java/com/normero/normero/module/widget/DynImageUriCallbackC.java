/*
 * Adapts a DynImageLayout to GalleryDialog's delete callback. Each onDelete passes the removed Uri
 * straight to the layout's onImageDeleted, and instances come only from create.
 */
package com.normero.normero.module.widget;

import android.net.Uri;

final class DynImageUriCallbackC implements GalleryDialog.DeleteListener {
  private final DynImageLayout layout;

  private DynImageUriCallbackC(DynImageLayout layout) {
    this.layout = layout;
  }

  public static GalleryDialog.DeleteListener create(DynImageLayout layout) {
    return new DynImageUriCallbackC(layout);
  }

  @Override
  public void onDelete(Uri uri) {
    layout.onImageDeleted(uri);
  }
}

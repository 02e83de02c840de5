package com.normero.normero.module.fun.imagetext;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

/**
 * joke_main_list_item also serves the joke lists, whose mImagesLayout is a nine-picture grid: this
 * row's single picture, an ImageView, has the id fun_image_iv. The other fields are filled by name.
 * Optional: the list also makes holders over a bare View to learn their view type.
 */
public final class FunHotVH$$ViewBinder implements ViewBinder<FunHotVH> {
  @Override
  public Unbinder bind(Finder finder, FunHotVH target, Object source) {
    return new ImageUnbinder(target, finder, source);
  }

  private static final class ImageUnbinder implements Unbinder {
    private FunHotVH target;

    ImageUnbinder(FunHotVH target, Finder finder, Object source) {
      this.target = target;
      target.mImagesLayout = finder.findOptionalViewAsType(source, R.id.fun_image_iv, "field 'mImagesLayout'", ImageView.class);
    }

    @Override
    public void unbind() {
      FunHotVH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mImagesLayout = null;
      this.target = null;
    }
  }
}

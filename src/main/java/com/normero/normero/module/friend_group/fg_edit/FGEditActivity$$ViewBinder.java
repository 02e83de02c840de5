/*
 * Binds and clears the title TextView of FGEditActivity. bind creates an unbinder that looks up
 * the required view and stores it in tv_title, and unbind later nulls that field. Because the
 * first unbind drops the stored activity, a second unbind throws instead of running again.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class FGEditActivity$$ViewBinder implements ViewBinder<FGEditActivity> {
  @Override
  public Unbinder bind(Finder finder, final FGEditActivity target, Object source) {
    return new FGEditActivityUnbinder(target, finder, source);
  }

  private static final class FGEditActivityUnbinder implements Unbinder {
    private FGEditActivity target;

    FGEditActivityUnbinder(FGEditActivity target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: if the source has no view with this id, or the view is not a TextView,
      // binding stops here.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
      FGEditActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title = null;

      this.target = null;
    }
  }
}

/*
 * Binds four views of FunImageTextFragment by id into its fields and later clears them. bind
 * creates a FragmentUnbinder: its constructor looks up each view, and its unbind nulls the fields
 * and drops the target.
 */
package com.normero.normero.module.fun.imagetext;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class FunImageTextFragment$$ViewBinder<T extends FunImageTextFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentUnbinder<T>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends FunImageTextFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires a view of the given type under that id; the quoted field name
      // describes which binding failed.
      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'tRecyclerView'", TRecyclerView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears the target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.tRecyclerView = null;
      target.sure_id = null;

      // Dropping the target marks these bindings as released for the guard above.
      this.target = null;
    }
  }
}

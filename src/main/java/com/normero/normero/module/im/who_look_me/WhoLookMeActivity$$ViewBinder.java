/*
 * Binds the three views that WhoLookMeActivity uses and later clears them. bind returns an
 * unbinder whose constructor does the lookups, and unbind nulls each field. The class sits in the
 * activity's package because the fields it writes are package-private.
 */
package com.normero.normero.module.im.who_look_me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class WhoLookMeActivity$$ViewBinder<T extends WhoLookMeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WhoLookMeActivity$$ViewBinder.ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends WhoLookMeActivity> implements Unbinder {
    protected T target;

    protected ActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from the inflated layout, so binding must come
      // after the content view is set.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mXRecyclerView = null;
      target.title_id = null;
      target.title_left_arrow = null;

      this.target = null;
    }
  }
}

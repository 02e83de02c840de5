/*
 * Binds and clears the three view fields of the pending-matters activity for ButterKnife. bind
 * builds an unbinder that looks each view up by id and assigns it to its field. unbind nulls those
 * fields and drops the target.
 */
package com.normero.normero.module.im.pending_matters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class PendingMattersActivity$$ViewBinder<T extends PendingMattersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends PendingMattersActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type; the
      // quoted text names the field in that error.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.title_id = null;
      target.title_left_arrow = null;

      this.target = null;
    }
  }
}

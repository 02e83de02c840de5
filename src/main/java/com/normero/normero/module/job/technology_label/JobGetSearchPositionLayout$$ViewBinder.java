/*
 * Binds and clears the four view fields of JobGetSearchPositionLayout by resource id, so the field
 * names used here must match the ones declared in that layout class.
 */
package com.normero.normero.module.job.technology_label;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class JobGetSearchPositionLayout$$ViewBinder<T extends JobGetSearchPositionLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends JobGetSearchPositionLayout> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout missing one of these ids fails at bind time, and the
     * quoted text names the field in that error.
     */
    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      target.type_sel_id = finder.findRequiredViewAsType(source, R.id.type_sel_id, "field 'type_sel_id'", TextView.class);
      target.refresh_type_id = finder.findRequiredViewAsType(source, R.id.refresh_type_id, "field 'refresh_type_id'", TextView.class);
      target.head_layout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the first call clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the view references that the target holds.
      target.mTRecyclerView = null;
      target.type_sel_id = null;
      target.refresh_type_id = null;
      target.head_layout = null;

      this.target = null;
    }
  }
}

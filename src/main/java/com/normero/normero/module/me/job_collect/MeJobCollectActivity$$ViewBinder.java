/*
 * Binds the three views that MeJobCollectActivity uses and releases them again. bind builds a
 * ViewBinding, which looks up each view by id and stores it in the activity's fields. unbind
 * clears those fields and the binding's own target, so it can succeed only once.
 */
package com.normero.normero.module.me.job_collect;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class MeJobCollectActivity$$ViewBinder<T extends MeJobCollectActivity>
    implements ViewBinder<T>
{

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends MeJobCollectActivity> implements Unbinder {
    protected T target;

    protected ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
      // the view has another type, so a layout change shows up here rather than later.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.title_left_arrow = null;
      target.title_id = null;

      this.target = null;
    }
  }
}

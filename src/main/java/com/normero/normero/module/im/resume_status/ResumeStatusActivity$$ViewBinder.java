/*
 * Binder for ResumeStatusActivity. bind creates an unbinder whose constructor finds the recycler
 * view, the title text and the back arrow in the source and stores them in the activity's fields.
 * unbind sets those fields back to null.
 */
package com.normero.normero.module.im.resume_status;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class ResumeStatusActivity$$ViewBinder<T extends ResumeStatusActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ResumeStatusViewUnbinder<>(target, finder, source);
  }

  protected static class ResumeStatusViewUnbinder<T extends ResumeStatusActivity>
      implements Unbinder {
    protected T target;

    protected ResumeStatusViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when an id is missing or has the wrong type, so all three
      // fields are non-null once the constructor returns.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be released only
      // once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mXRecyclerView = null;
      target.title_id = null;
      target.title_left_arrow = null;

      this.target = null;
    }
  }
}

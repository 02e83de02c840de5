/*
 * Fills QASearchFragment's title text, back arrow and recycler fields by id from the given source,
 * and clears them again on unbind. Each lookup is required and typed, so an absent id or a wrong
 * view class fails during binding rather than later.
 */
package com.normero.normero.module.qa.qa_search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class QASearchFragment$$ViewBinder implements ViewBinder<QASearchFragment> {
  @Override
  public Unbinder bind(Finder finder, QASearchFragment target, Object source) {
    return new FragmentViewUnbinder(target, finder, source);
  }

  private static final class FragmentViewUnbinder implements Unbinder {
    /**
     * Holds the target until unbind; null afterwards marks the bindings as cleared.
     */
    private QASearchFragment fragment;

    FragmentViewUnbinder(QASearchFragment target, Finder finder, Object source) {
      this.fragment = target;

      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
    }

    @Override
    public void unbind() {
      QASearchFragment target = this.fragment;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.fragment = null;

      // Nulling the fields drops the fragment's references to the bound views.
      target.title_id = null;
      target.title_left_arrow = null;
      target.mTRecyclerView = null;
    }
  }
}

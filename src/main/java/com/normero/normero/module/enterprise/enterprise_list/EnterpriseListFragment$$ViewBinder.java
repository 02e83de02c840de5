/*
 * ButterKnife binding for EnterpriseListFragment. bind returns a FieldUnbinder whose constructor
 * looks up the title text, back arrow, recycler and action text by id in source and stores them on
 * the fragment's fields. unbind clears those four fields and the held fragment, so a second unbind
 * finds no fragment and throws IllegalStateException.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class EnterpriseListFragment$$ViewBinder implements ViewBinder<EnterpriseListFragment> {
  public EnterpriseListFragment$$ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, EnterpriseListFragment target, Object source) {
    return new FieldUnbinder(target, finder, source);
  }

  private static final class FieldUnbinder implements Unbinder {
    private EnterpriseListFragment fragment;

    FieldUnbinder(EnterpriseListFragment target, Finder finder, Object source) {
      this.fragment = target;
      // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
      // has another type. The layout must therefore hold all four views.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field \'title_id\'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field \'title_left_arrow\'", ImageView.class);
      target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field \'tRecyclerView\'", TRecyclerView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field \'sure_id\'", TextView.class);
    }

    @Override
    public void unbind() {
      EnterpriseListFragment target = this.fragment;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.fragment.title_id = null;
        this.fragment.title_left_arrow = null;
        this.fragment.tRecyclerView = null;
        this.fragment.sure_id = null;
        this.fragment = null;
      }
    }
  }
}

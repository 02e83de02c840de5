/*
 * Binds and clears the six view fields of EnterpriseAllListFragment. bind returns an Unbinder
 * whose constructor finds each view by id in source and casts it to the field's type. Its unbind
 * sets every one of those fields back to null. Each lookup is required, so a missing id or a wrong
 * type fails during binding, and the message names the field.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class EnterpriseAllListFragment$$ViewBinder implements ViewBinder<EnterpriseAllListFragment> {
  @Override
  public Unbinder bind(Finder finder, EnterpriseAllListFragment target, Object source) {
    return new ViewBinderUnbinder(target, finder, source);
  }

  private static final class ViewBinderUnbinder implements Unbinder {
    /**
     * Holds the fragment until unbind runs; clearing it is what makes a second unbind throw below.
     */
    private EnterpriseAllListFragment target;

    ViewBinderUnbinder(EnterpriseAllListFragment target, Finder finder, Object source) {
      this.target = target;

      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.query = finder.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
      target.searchClear = finder.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
      target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'tRecyclerView'", TRecyclerView.class);
      target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", SideBar.class);
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and the field clearing act on the same reference.
      EnterpriseAllListFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.query = null;
      target.searchClear = null;
      target.tRecyclerView = null;
      target.bar = null;

      // Dropping the reference marks the bindings as cleared and stops this object from keeping
      // the fragment alive.
      this.target = null;
    }
  }
}

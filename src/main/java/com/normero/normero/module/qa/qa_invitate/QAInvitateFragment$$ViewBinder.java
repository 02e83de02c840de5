/*
 * Binds the fragment's four view fields by resource id and clears them again. The unbinder keeps
 * the target so that unbind can null each field, and the fragment checks these fields for null
 * afterwards.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class QAInvitateFragment$$ViewBinder implements ViewBinder<QAInvitateFragment> {
  @Override
  public Unbinder bind(Finder finder, QAInvitateFragment target, Object source) {
    return new ViewUnbinder(target, finder, source);
  }

  /** Simple implementation of {@link Unbinder} that just clears field references. */
  private static final class ViewUnbinder implements Unbinder {
    private QAInvitateFragment target;

    ViewUnbinder(QAInvitateFragment target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time, naming the quoted field, if the id is absent or
      // the view has a different type.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      target.mSearchET = finder.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    }

    @Override
    public void unbind() {
      QAInvitateFragment target = this.target;
      // A second unbind throws, because target was cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.mTRecyclerView = null;
      target.mSearchET = null;

      // Dropping target marks the bindings as cleared and stops the unbinder from keeping the
      // fragment alive.
      this.target = null;
    }
  }
}

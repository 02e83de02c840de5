/*
 * Binds the seven views of FgeditFragment from a root view and clears them again. bind looks up
 * each required id, checks its type and stores the view in the matching field; mTopRightTV is
 * taken from the sure_id view. unbind nulls every field and then drops the fragment, so a second
 * unbind throws instead of running again.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.DynImageLayout;
import com.normero.star.R;

public final class FgeditFragment$$ViewBinder implements ViewBinder<FgeditFragment> {
  @Override
  public Unbinder bind(Finder finder, final FgeditFragment target, Object source) {
    return new FgeditFragmentUnbinder(target, finder, source);
  }

  private static final class FgeditFragmentUnbinder implements Unbinder {
    private FgeditFragment target;

    FgeditFragmentUnbinder(FgeditFragment target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id, or a view of another type, makes binding fail at
      // that point, and the fields after it stay unset.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.mTopRightTV = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'mTopRightTV'", TextView.class);
      target.mContentET = finder.findRequiredViewAsType(source, R.id.content_et, "field 'mContentET'", EditText.class);
      target.mEditNumTV = finder.findRequiredViewAsType(source, R.id.edit_num_tv, "field 'mEditNumTV'", TextView.class);
      target.mDynImageLayout = finder.findRequiredViewAsType(source, R.id.dynImageLayout, "field 'mDynImageLayout'", DynImageLayout.class);
      target.mAddressTV = finder.findRequiredViewAsType(source, R.id.mAddressTV, "field 'mAddressTV'", TextView.class);
    }

    @Override
    public void unbind() {
      FgeditFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.mTopRightTV = null;
      target.mContentET = null;
      target.mEditNumTV = null;
      target.mDynImageLayout = null;
      target.mAddressTV = null;

      // Clearing the target is what lets the null check above detect a repeated unbind.
      this.target = null;
    }
  }
}

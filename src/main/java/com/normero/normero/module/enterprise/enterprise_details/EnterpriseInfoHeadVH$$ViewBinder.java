package com.normero.normero.module.enterprise.enterprise_details;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

/**
 * Binds the holder's @BindView fields whose names differ from their ids. Lookups are optional:
 * the list stack also builds a throwaway holder over a bare View only to read its view type.
 */
public final class EnterpriseInfoHeadVH$$ViewBinder implements ViewBinder<EnterpriseInfoHeadVH> {
  @Override
  public Unbinder bind(Finder finder, EnterpriseInfoHeadVH target, Object source) {
    return new HeadUnbinder(target, finder, source);
  }

  private static final class HeadUnbinder implements Unbinder {
    private EnterpriseInfoHeadVH target;

    HeadUnbinder(EnterpriseInfoHeadVH target, Finder finder, Object source) {
      this.target = target;
      target.mContentTV = finder.findOptionalViewAsType(source, R.id.detail_info_content_id, "field 'mContentTV'", TextView.class);
      target.mLookTV = finder.findOptionalViewAsType(source, R.id.look_detail, "field 'mLookTV'", TextView.class);
      target.top_line = finder.findOptionalViewAsType(source, R.id.top_line, "field 'top_line'", TextView.class);
      target.bottom_line = finder.findOptionalViewAsType(source, R.id.bottom_line, "field 'bottom_line'", TextView.class);
    }

    @Override
    public void unbind() {
      EnterpriseInfoHeadVH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mContentTV = null;
      target.mLookTV = null;
      target.top_line = null;
      target.bottom_line = null;
      this.target = null;
    }
  }
}

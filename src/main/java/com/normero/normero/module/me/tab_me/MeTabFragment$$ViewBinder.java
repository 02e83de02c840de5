/*
 * Butter Knife binding for MeTabFragment. bind creates an unbinder whose constructor finds each
 * view by id in the source and assigns it to the fragment's package-private field. unbind sets
 * those fields back to null. The unbinder keeps a reference to the fragment until unbind runs, and
 * calling unbind a second time throws.
 */
package com.normero.normero.module.me.tab_me;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class MeTabFragment$$ViewBinder<T extends MeTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a new unbinder, so every bind has its own unbind, and the fragment fields
    // are already filled when this returns.
    return new MeTabFragmentUnbinder<>(target, finder, source);
  }

  protected static class MeTabFragmentUnbinder<T extends MeTabFragment> implements Unbinder {
    protected T target;

    protected MeTabFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is not in the inflated layout or the view is not of
      // the given class, and the quoted field name appears in that failure message.
      target.donut_progress = finder.findRequiredViewAsType(source, R.id.donut_progress, "field 'donut_progress'", DonutProgress.class);
      target.me_tab_info_id = finder.findRequiredViewAsType(source, R.id.me_tab_info_id, "field 'me_tab_info_id'", LinearLayout.class);
      target.me_tab_head_id = finder.findRequiredViewAsType(source, R.id.me_tab_head_id, "field 'me_tab_head_id'", ImageView.class);
      target.me_tab_name_id = finder.findRequiredViewAsType(source, R.id.me_tab_name_id, "field 'me_tab_name_id'", TextView.class);
      target.me_tab_position_id = finder.findRequiredViewAsType(source, R.id.me_tab_position_id, "field 'me_tab_position_id'", TextView.class);
      target.me_tab_resume_id = finder.findRequiredViewAsType(source, R.id.me_tab_resume_id, "field 'me_tab_resume_id'", LinearLayout.class);
      target.me_tab_resume_per_id = finder.findRequiredViewAsType(source, R.id.me_tab_resume_per_id, "field 'me_tab_resume_per_id'", TextView.class);
      target.me_tab_company_id = finder.findRequiredViewAsType(source, R.id.me_tab_company_id, "field 'me_tab_company_id'", TextView.class);
      target.me_tab_collect_id = finder.findRequiredViewAsType(source, R.id.me_tab_collect_id, "field 'me_tab_collect_id'", TextView.class);
      target.me_tab_about_id = finder.findRequiredViewAsType(source, R.id.me_tab_about_id, "field 'me_tab_about_id'", TextView.class);
      target.me_tab_protocol_id = finder.findRequiredViewAsType(source, R.id.me_tab_protocol_id, "field 'me_tab_protocol_id'", TextView.class);
      target.me_tab_set_id = finder.findRequiredViewAsType(source, R.id.me_tab_set_id, "field 'me_tab_set_id'", TextView.class);
      target.me_tab_help_id = finder.findRequiredViewAsType(source, R.id.me_tab_help_id, "field 'me_tab_help_id'", TextView.class);
      target.me_tab_enterprise_concern_id = finder.findRequiredViewAsType(source, R.id.me_tab_enterprise_concern_id, "field 'me_tab_enterprise_concern_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so a repeated unbind throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the views stops the fragment from holding a view hierarchy it no longer shows.
      target.donut_progress = null;
      target.me_tab_info_id = null;
      target.me_tab_head_id = null;
      target.me_tab_name_id = null;
      target.me_tab_position_id = null;
      target.me_tab_resume_id = null;
      target.me_tab_resume_per_id = null;
      target.me_tab_company_id = null;
      target.me_tab_collect_id = null;
      target.me_tab_about_id = null;
      target.me_tab_protocol_id = null;
      target.me_tab_set_id = null;
      target.me_tab_help_id = null;
      target.me_tab_enterprise_concern_id = null;

      // Dropping the fragment reference means the unbinder no longer keeps it alive and makes the
      // guard above trip on reuse.
      this.target = null;
    }
  }
}

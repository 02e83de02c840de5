/*
 * Fills the fourteen view fields of a JobVacantFragment from a view source, and later clears them.
 * bind hands the fragment to a new FragmentUnbinder. Its constructor looks up each field by
 * resource id through the Finder and casts it to the field's declared type. unbind sets each of
 * those fields to null and then drops its own reference to the fragment, so one unbinder can be
 * used only once.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class JobVacantFragment$$ViewBinder<T extends JobVacantFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a separate unbinder, and that unbinder keeps a reference to the fragment
    // until its unbind runs.
    return new FragmentUnbinder<T>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends JobVacantFragment> implements
      Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a missing id or a view of another type fails the bind. The
     * quoted field name in each call identifies which binding failed.
     */
    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mJobVacantListRV = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mJobVacantListRV'", TRecyclerView.class);
      target.mEnterpriseInfoRV = finder.findRequiredViewAsType(source, R.id.job_vacant_introd_id, "field 'mEnterpriseInfoRV'", TRecyclerView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.sureId = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sureId'", TextView.class);
      target.job_vacant_company_icon_id = finder.findRequiredViewAsType(source, R.id.job_vacant_company_icon_id, "field 'job_vacant_company_icon_id'", ImageView.class);
      target.job_vacant_company_name_id = finder.findRequiredViewAsType(source, R.id.job_vacant_company_name_id, "field 'job_vacant_company_name_id'", TextView.class);
      target.job_vacant_company_address_id = finder.findRequiredViewAsType(source, R.id.job_vacant_company_address_id, "field 'job_vacant_company_address_id'", TextView.class);
      target.job_vacant_company_service_id = finder.findRequiredViewAsType(source, R.id.job_vacant_company_service_id, "field 'job_vacant_company_service_id'", TextView.class);
      target.jbo_vacant_menu_id = finder.findRequiredViewAsType(source, R.id.jbo_vacant_menu_id, "field 'jbo_vacant_menu_id'", RadioGroup.class);
      target.job_vacant_line_one_id = finder.findRequiredViewAsType(source, R.id.job_vacant_line_one_id, "field 'job_vacant_line_one_id'", TextView.class);
      target.job_vacant_line_two_id = finder.findRequiredViewAsType(source, R.id.job_vacant_line_two_id, "field 'job_vacant_line_two_id'", TextView.class);
      target.mConcernBtn = finder.findRequiredViewAsType(source, R.id.mConcernBtn, "field 'mConcernBtn'", TextView.class);
      target.mRatingBar = finder.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance finds target already null and throws here, before
      // touching any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mJobVacantListRV = null;
      target.mEnterpriseInfoRV = null;
      target.title_id = null;
      target.title_left_arrow = null;
      target.sureId = null;
      target.job_vacant_company_icon_id = null;
      target.job_vacant_company_name_id = null;
      target.job_vacant_company_address_id = null;
      target.job_vacant_company_service_id = null;
      target.jbo_vacant_menu_id = null;
      target.job_vacant_line_one_id = null;
      target.job_vacant_line_two_id = null;
      target.mConcernBtn = null;
      target.mRatingBar = null;

      // Clearing target last marks this unbinder as spent, which the check at the start of unbind
      // relies on.
      this.target = null;
    }
  }
}

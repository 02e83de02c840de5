/*
 * Links MyApplyTargetEditFragment's view fields to the views with matching ids in source, and
 * clears them again. bind returns a FragmentUnbinder whose constructor does every lookup, so all
 * fields are set by the time bind returns, and a missing required id fails at bind time. unbind
 * nulls each field and drops its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.cityselect.CitySelectLayout;
import com.normero.star.R;

public class MyApplyTargetEditFragment$$ViewBinder<T extends MyApplyTargetEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FragmentUnbinder<T>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends MyApplyTargetEditFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
      // mSaveBtn, mDeleteBtn and mLayoutBtn use findRequiredView without a type argument because
      // their fields are declared as plain View.
      target.mSaveBtn = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
      target.office_type_id = finder.findRequiredViewAsType(source, R.id.office_type_id, "field 'office_type_id'", TextView.class);
      target.salary_id = finder.findRequiredViewAsType(source, R.id.salary_id, "field 'salary_id'", TextView.class);
      target.job_position_id = finder.findRequiredViewAsType(source, R.id.job_position_id, "field 'job_position_id'", TextView.class);
      target.job_adress_id = finder.findRequiredViewAsType(source, R.id.job_adress_id, "field 'job_adress_id'", TextView.class);
      target.city_select_layout_id = finder.findRequiredViewAsType(source, R.id.city_select_layout_id, "field 'city_select_layout_id'", CitySelectLayout.class);
      target.mDeleteBtn = finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn'");
      target.mLayoutBtn = finder.findRequiredView(source, R.id.btn_layout, "field 'mLayoutBtn'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.sure_id = null;
      target.mSaveBtn = null;
      target.office_type_id = null;
      target.salary_id = null;
      target.job_position_id = null;
      target.job_adress_id = null;
      target.city_select_layout_id = null;
      target.mDeleteBtn = null;
      target.mLayoutBtn = null;

      this.target = null;
    }
  }
}

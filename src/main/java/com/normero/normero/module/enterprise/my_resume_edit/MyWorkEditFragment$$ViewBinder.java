/*
 * Butter Knife view binding for MyWorkEditFragment. bind creates an InnerUnbinder whose
 * constructor looks up each annotated view in the given source and assigns it to the matching
 * fragment field. unbind later sets those same fields back to null. Binding must happen before the
 * fragment touches its views, and unbind may run only once.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class MyWorkEditFragment$$ViewBinder<T extends MyWorkEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MyWorkEditFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyWorkEditFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: Butter Knife fails with an exception naming the field if the id is
     * absent, and the AsType variants also check the view's class.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
      // Save, delete and the button row are stored as plain View, so no class check is made for
      // them.
      target.mSaveBtn = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
      target.work_company_name_id = finder.findRequiredViewAsType(source, R.id.work_company_name_id, "field 'work_company_name_id'", EditText.class);
      target.work_position_name_id = finder.findRequiredViewAsType(source, R.id.work_position_name_id, "field 'work_position_name_id'", EditText.class);
      target.work_time_id = finder.findRequiredViewAsType(source, R.id.work_time_id, "field 'work_time_id'", TextView.class);
      target.redundancy_time_id = finder.findRequiredViewAsType(source, R.id.redundancy_time_id, "field 'redundancy_time_id'", TextView.class);
      target.work_content_id = finder.findRequiredViewAsType(source, R.id.work_content_id, "field 'work_content_id'", EditText.class);
      target.mDeleteBtn = finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn'");
      target.mLayoutBtn = finder.findRequiredView(source, R.id.btn_layout, "field 'mLayoutBtn'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag; after the first unbind it is null, so a second call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.sure_id = null;
      target.mSaveBtn = null;
      target.work_company_name_id = null;
      target.work_position_name_id = null;
      target.work_time_id = null;
      target.redundancy_time_id = null;
      target.work_content_id = null;
      target.mDeleteBtn = null;
      target.mLayoutBtn = null;

      this.target = null;
    }
  }
}

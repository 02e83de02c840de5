/*
 * Connects the views of a MyEducationEditFragment's layout to its fields through ButterKnife's
 * Finder, and later clears them. bind creates an EducationBinding. Its constructor looks up each
 * view in source by resource id and writes it into the matching fragment field. The returned
 * Unbinder must be called once when the views go away, so that it nulls those same fields.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class MyEducationEditFragment$$ViewBinder<T extends MyEducationEditFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The binding is also the Unbinder, so the caller must keep this return value to release
        // the views later.
        return new MyEducationEditFragment$$ViewBinder.EducationBinding<>(target, finder, source);
    }

    protected static class EducationBinding<T extends MyEducationEditFragment> implements Unbinder {
        protected T target;

        protected EducationBinding(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if source has no view with this id or the view is not
            // of the given class. The quoted field name is used in that error message.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
            // mSaveBtn, mDeleteBtn and mLayoutBtn are fetched as plain View with no type check,
            // matching their View declarations in the fragment.
            target.mSaveBtn = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
            target.graduated_year_id = finder.findRequiredViewAsType(source, R.id.graduated_year_id, "field 'graduated_year_id'", EditText.class);
            target.graduated_school_id = finder.findRequiredViewAsType(source, R.id.graduated_school_id, "field 'graduated_school_id'", EditText.class);
            target.graduated_professionals_id = finder.findRequiredViewAsType(source, R.id.graduated_professionals_id, "field 'graduated_professionals_id'", EditText.class);
            target.graduated_level_id = finder.findRequiredViewAsType(source, R.id.graduated_level_id, "field 'graduated_level_id'", TextView.class);
            target.mDeleteBtn = finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn'");
            target.mLayoutBtn = finder.findRequiredView(source, R.id.btn_layout, "field 'mLayoutBtn'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding reaches this branch and throws, because the
            // first call cleared this.target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Each field set in the constructor is nulled here, so the fragment holds no views
                // after unbinding; a field added above must also be cleared here.
                target.title_id = null;
                target.title_left_arrow = null;
                target.sure_id = null;
                target.mSaveBtn = null;
                target.graduated_year_id = null;
                target.graduated_school_id = null;
                target.graduated_professionals_id = null;
                target.graduated_level_id = null;
                target.mDeleteBtn = null;
                target.mLayoutBtn = null;
                // Dropping the target marks this binding as spent and releases the fragment
                // reference.
                this.target = null;
            }
        }
    }
}

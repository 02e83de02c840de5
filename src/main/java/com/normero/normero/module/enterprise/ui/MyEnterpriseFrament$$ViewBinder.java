/*
 * Connects five views of MyEnterpriseFrament to its fields. bind creates an unbinder whose
 * constructor looks up each view by id in source and assigns it to the target. unbind later nulls
 * those same fields. The expected order is one bind followed by one unbind; a second unbind
 * throws.
 */
package com.normero.normero.module.enterprise.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class MyEnterpriseFrament$$ViewBinder<T extends MyEnterpriseFrament> implements ViewBinder<T> {

    protected static class MyEnterpriseFramentUnbinder<T extends MyEnterpriseFrament> implements Unbinder {
        protected T target;

        protected MyEnterpriseFramentUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required and typed. The quoted field name appears in the error if a
            // view is missing or has the wrong type.
            target.mPositionVacantLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_position_vacant_layout, "field 'mPositionVacantLayout'", TextView.class);
            target.mReceiveResumeLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_receive_resume_layout, "field 'mReceiveResumeLayout'", TextView.class);
            target.mSearchResumeLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_search_resume_layout, "field 'mSearchResumeLayout'", TextView.class);
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            // target doubles as the bound flag. It is cleared at the end of unbind, so a second
            // call finds it null and fails.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target.mPositionVacantLayout = null;
            this.target.mReceiveResumeLayout = null;
            this.target.mSearchResumeLayout = null;
            this.target.title_id = null;
            this.target.title_left_arrow = null;
            // Dropping target releases the fragment and marks the bindings as cleared.
            this.target = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MyEnterpriseFramentUnbinder<>(target, finder, source);
    }
}

/*
 * Connects MyTargetTechnologyEditFragment's view fields to the views of an inflated layout and
 * later clears them. bind hands the work to a Binding, whose constructor looks up each view by
 * resource id and type and stores it on the target. unbind sets those same fields back to null.
 * bind must come first, and unbind may run at most once per Binding, since a second call throws.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.star.R;

public class MyTargetTechnologyEditFragment$$ViewBinder<T extends MyTargetTechnologyEditFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends MyTargetTechnologyEditFragment> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // A lookup fails if the id is missing from the source or the view has another type;
            // the quoted field name only feeds that error message.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
            target.technology_choice_id = finder.findRequiredViewAsType(source, R.id.technology_choice_id, "field 'technology_choice_id'", GeoloTagGroup.class);
            target.mJobGetSearchPositionLayout = finder.findRequiredViewAsType(source, R.id.search_pos_layout, "field 'mJobGetSearchPositionLayout'", JobGetSearchPositionLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.title_id = null;
            target.title_left_arrow = null;
            target.sure_id = null;
            target.technology_choice_id = null;
            target.mJobGetSearchPositionLayout = null;

            // Clearing target is what lets the null check above reject a repeated unbind.
            this.target = null;
        }
    }
}

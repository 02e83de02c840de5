/*
 * Connects MyTechnologyEditFragment's view fields to an inflated layout and clears them again.
 * bind creates a Binding whose constructor finds each of eight views by resource id and type and
 * assigns it to the matching field on the target. unbind nulls the same eight fields and then
 * drops the target. A Binding can be unbound only once; a second call finds target null and
 * throws.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.star.R;

public class MyTechnologyEditFragment$$ViewBinder<T extends MyTechnologyEditFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends MyTechnologyEditFragment> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // A lookup that finds no view for the id, or a view of another class, throws; the
            // quoted field name only feeds that message.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
            target.technology_choice_id = finder.findRequiredViewAsType(source, R.id.technology_choice_id, "field 'technology_choice_id'", GeoloTagGroup.class);
            target.mJobGetSearchPositionLayout = finder.findRequiredViewAsType(source, R.id.search_pos_layout, "field 'mJobGetSearchPositionLayout'", JobGetSearchPositionLayout.class);
            // These three extra views form the already-chosen area that the fragment makes visible
            // and titles in initViews.
            target.already_choice_layout_id = finder.findRequiredViewAsType(source, R.id.already_choice_layout_id, "field 'already_choice_layout_id'", LinearLayout.class);
            target.already_choice_content_layout_id = finder.findRequiredViewAsType(source, R.id.already_choice_content_layout_id, "field 'already_choice_content_layout_id'", LinearLayout.class);
            target.choice_title_id = finder.findRequiredViewAsType(source, R.id.choice_title_id, "field 'choice_title_id'", TextView.class);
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
            target.already_choice_layout_id = null;
            target.already_choice_content_layout_id = null;
            target.choice_title_id = null;

            // Nulling target is what makes the check above reject a repeated unbind.
            this.target = null;
        }
    }
}

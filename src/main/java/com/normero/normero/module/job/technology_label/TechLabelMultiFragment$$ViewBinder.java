/*
 * Butter Knife binding for TechLabelMultiFragment. bind looks up the six views the fragment
 * annotates in the inflated source and writes them into its package-visible fields. The returned
 * Unbinder later clears those same fields. Binding has to run before the fragment touches its
 * views, and unbind may run only once.
 */
package com.normero.normero.module.job.technology_label;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class TechLabelMultiFragment$$ViewBinder<T extends TechLabelMultiFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A new binding object per bind call; it remembers the target so that unbind can clear it.
        return new MultiFragmentViewBinding<>(target, finder, source);
    }

    protected static class MultiFragmentViewBinding<T extends TechLabelMultiFragment> implements Unbinder {
        protected T target;

        /**
         * Each findRequired lookup throws if the id is absent from the layout, so a wrong id fails
         * at bind time rather than later as a null field; the quoted text names the field in that
         * error.
         */
        protected MultiFragmentViewBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
            // Declared as a plain View, so the untyped lookup is used and no cast is made.
            target.already_choice_layout_id = finder.findRequiredView(source, R.id.already_choice_layout_id, "field 'already_choice_layout_id'");
            target.technology_choice_id = finder.findRequiredViewAsType(source, R.id.technology_choice_id, "field 'technology_choice_id'", GeoloTagGroup.class);
            target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran; a second call throws instead of doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.title_id = null;
                this.target.title_left_arrow = null;
                this.target.sure_id = null;
                this.target.already_choice_layout_id = null;
                this.target.technology_choice_id = null;
                this.target.mTRecyclerView = null;
                // Releases the fragment and marks this binding as cleared for the check above.
                this.target = null;
            }
        }
    }
}

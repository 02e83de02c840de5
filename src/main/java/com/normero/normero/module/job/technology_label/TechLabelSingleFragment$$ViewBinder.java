/*
 * Butter Knife binding for TechLabelSingleFragment. bind finds the title bar views, the breadcrumb
 * row and text, and the list in the inflated source and assigns them to the fragment's fields. The
 * returned Unbinder nulls them again. Binding must come before initViews uses the views, and
 * unbind may run only once.
 */
package com.normero.normero.module.job.technology_label;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class TechLabelSingleFragment$$ViewBinder<T extends TechLabelSingleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // One binding object per bind call holds the target until unbind.
        return new SingleFragmentViewBinding<>(target, finder, source);
    }

    protected static class SingleFragmentViewBinding<T extends TechLabelSingleFragment> implements Unbinder {
        protected T target;

        protected SingleFragmentViewBinding(T target, Finder finder, Object source) {
            // Each findRequired lookup throws if the id is absent from the layout, so a bad id
            // surfaces at bind time; the quoted text names the field in that error.
            this.target = target;
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
            // A plain View, so the untyped lookup is used with no cast.
            target.mSelectTechLableLayout = finder.findRequiredView(source, R.id.selected_tech_lable_layout, "field 'mSelectTechLableLayout'");
            target.mSelectTechLableTV = finder.findRequiredViewAsType(source, R.id.selected_tech_lable_tv, "field 'mSelectTechLableTV'", TextView.class);
            target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared, and a repeat call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.title_id = null;
                this.target.title_left_arrow = null;
                this.target.sure_id = null;
                this.target.mSelectTechLableLayout = null;
                this.target.mSelectTechLableTV = null;
                this.target.mXRecyclerView = null;
                // Releases the fragment and makes any later unbind call hit the check above.
                this.target = null;
            }
        }
    }
}

/*
 * Binds the About screen's views to the activity's fields by resource id and returns an Unbinder
 * that later clears them. bind only creates the binding object; its constructor does every lookup
 * and assignment. unbind nulls each of the same eight fields, then drops its own reference to the
 * activity, so a binding can be cleared once.
 */
package com.normero.normero.module.me.about;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T>{

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new AboutActivityBinding<>(target, finder, source);
    }

    protected static class AboutActivityBinding<T extends AboutActivity> implements Unbinder {
        /**
         * Non-null between construction and unbind; null afterwards marks the binding as cleared.
         */
        protected T     target;

        protected AboutActivityBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is a required one, so a missing view or a wrong view type makes binding
            // fail here, and the description string names the affected field in that error.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.about_version_id = finder.findRequiredViewAsType(source, R.id.about_version_id, "field 'about_version_id'", TextView.class);
            target.about_function_id = finder.findRequiredViewAsType(source, R.id.about_function_id, "field 'about_function_id'", TextView.class);
            target.about_help_id = finder.findRequiredViewAsType(source, R.id.about_help_id, "field 'about_help_id'", TextView.class);
            target.about_update_id = finder.findRequiredViewAsType(source, R.id.about_update_id, "field 'about_update_id'", TextView.class);
            target.about_policy_id = finder.findRequiredViewAsType(source, R.id.about_policy_id, "field 'about_policy_id'", TextView.class);
            target.about_ape_id = finder.findRequiredViewAsType(source, R.id.about_ape_id, "field 'about_ape_id'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_id = null;
            target.title_left_arrow = null;
            target.about_version_id = null;
            target.about_function_id = null;
            target.about_help_id = null;
            target.about_update_id = null;
            target.about_policy_id = null;
            target.about_ape_id = null;

            // Cleared last, so the field resets above still go through a valid reference.
            this.target = null;
        }
    }
}

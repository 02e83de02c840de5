/*
 * Binds CitySelectLayout's eight view fields for ButterKnife. bind returns a ViewBinding whose
 * constructor looks each view up by id in the source through the Finder and casts it, and unbind
 * clears the same fields. The target fields are package-private, so the binder must live in the
 * same package to assign them.
 */
package com.normero.normero.module.cityselect;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

public class CitySelectLayout$$ViewBinder<T extends CitySelectLayout> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Creates a new ViewBinding per call; callers keep the returned Unbinder to release the
        // views.
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends CitySelectLayout> implements Unbinder {
        /**
         * Null after unbind, which marks the bindings as cleared.
         */
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required: a missing id or a view of another type fails at bind time,
            // naming the field in the message.
            target.provinces_title_id = (TextView) finder.findRequiredViewAsType(source, R.id.provinces_title_id, "field 'provinces_title_id'", TextView.class);
            target.provinces_id = (GeoloTagGroup) finder.findRequiredViewAsType(source, R.id.provinces_id, "field 'provinces_id'", GeoloTagGroup.class);
            target.city_title_id = (TextView) finder.findRequiredViewAsType(source, R.id.city_title_id, "field 'city_title_id'", TextView.class);
            target.city_id = (GeoloTagGroup) finder.findRequiredViewAsType(source, R.id.city_id, "field 'city_id'", GeoloTagGroup.class);
            target.county_title_id = (TextView) finder.findRequiredViewAsType(source, R.id.county_title_id, "field 'county_title_id'", TextView.class);
            target.county_id = (GeoloTagGroup) finder.findRequiredViewAsType(source, R.id.county_id, "field 'county_id'", GeoloTagGroup.class);
            target.city_layout_id = (LinearLayout) finder.findRequiredViewAsType(source, R.id.city_layout_id, "field 'city_layout_id'", LinearLayout.class);
            target.county_layout_id = (LinearLayout) finder.findRequiredViewAsType(source, R.id.county_layout_id, "field 'county_layout_id'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of silently succeeding.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.provinces_title_id = null;
            target.provinces_id = null;
            target.city_title_id = null;
            target.city_id = null;
            target.county_title_id = null;
            target.county_id = null;
            target.city_layout_id = null;
            target.county_layout_id = null;
            // Dropping the target lets the next unbind detect the cleared state.
            this.target = null;
        }
    }
}

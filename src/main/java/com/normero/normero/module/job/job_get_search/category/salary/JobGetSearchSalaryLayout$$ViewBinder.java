/*
 * Binds the salary layout's single tag-group field to the view with id GeoloTagGroup and releases
 * it again. bind returns an unbinder whose constructor does the lookup, and unbind works only once
 * per unbinder.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

public class JobGetSearchSalaryLayout$$ViewBinder<T extends JobGetSearchSalaryLayout> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SalaryLayoutUnbinder<T>(target,finder,source);
    }

    protected static class SalaryLayoutUnbinder<T extends JobGetSearchSalaryLayout> implements Unbinder {
        protected T target;

        protected SalaryLayoutUnbinder(T target, Finder finder,Object source) {
            this.target = target;

            // Fails at bind time if the layout lacks this id or holds another view type there,
            // rather than leaving a null field for later.
            target.mSalaryTag = finder.findRequiredViewAsType(source, R.id.GeoloTagGroup, "field 'mSalaryTag'", GeoloTagGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws because the first one already cleared the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSalaryTag = null;

            // Dropping the reference frees the layout and marks this unbinder as spent.
            this.target = null;
        }
    }
}

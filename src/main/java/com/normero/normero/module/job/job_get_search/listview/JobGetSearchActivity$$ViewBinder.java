/*
 * Binds the search screen's fourteen view fields to the views with matching ids and clears them
 * again. bind only creates an ActivityUnbinder, whose constructor does every lookup at once.
 * unbind nulls every field and then its own target, so a second call throws.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.cityselect.SearchCitySelectLayout;
import com.normero.normero.module.job.job_get_search.category.salary.JobGetSearchSalaryLayout;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class JobGetSearchActivity$$ViewBinder<T extends JobGetSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityUnbinder<T>(target,finder,source);
    }

    /**
     * Kept static so that it holds the activity only through the target field, which unbind
     * clears.
     */
    protected static class ActivityUnbinder<T extends JobGetSearchActivity> implements Unbinder {
        protected T target;

        /**
         * Looks up all fourteen views in the given source. Each lookup fails if its id is missing
         * or the view has another type, and the quoted field name is used in that failure's
         * message.
         */
        protected ActivityUnbinder(T target,Finder finder,Object source) {

            this.target = target;

            // Assigned names must match the activity's fields exactly; the recycler is the one
            // field whose name differs from its id.
            target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mXRecyclerView'", TRecyclerView.class);
            target.search_area_id = finder.findRequiredViewAsType(source, R.id.search_area_id, "field 'search_area_id'", CheckBox.class);
            target.search_gaoji_id = finder.findRequiredViewAsType(source, R.id.search_gaoji_id, "field 'search_gaoji_id'", TextView.class);
            target.search_type_id = finder.findRequiredViewAsType(source, R.id.search_type_id, "field 'search_type_id'", CheckBox.class);
            target.search_salary_id = finder.findRequiredViewAsType(source, R.id.search_salary_id, "field 'search_salary_id'", CheckBox.class);
            target.search_back_id = finder.findRequiredViewAsType(source, R.id.search_back_id, "field 'search_back_id'", TextView.class);
            target.search_search_id = finder.findRequiredViewAsType(source, R.id.search_search_id, "field 'search_search_id'", EditText.class);
            target.search_layout_id = finder.findRequiredViewAsType(source, R.id.search_layout_id, "field 'search_layout_id'", LinearLayout.class);
            target.type_layout_id = finder.findRequiredViewAsType(source, R.id.type_layout_id, "field 'type_layout_id'", LinearLayout.class);
            // The two filter panels are custom views, so the layout must declare them with these
            // classes or subclasses for the typed lookup to succeed.
            target.search_city_id = finder.findRequiredViewAsType(source, R.id.search_city_id, "field 'search_city_id'", SearchCitySelectLayout.class);
            target.search_salary_tg_id = finder.findRequiredViewAsType(source, R.id.search_salary_tg_id, "field 'search_salary_tg_id'", JobGetSearchSalaryLayout.class);
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
        }

        /**
         * Clears the same set of fields the constructor filled, so a field added to the activity
         * needs a line in both places.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mXRecyclerView = null;
            target.search_area_id = null;
            target.search_gaoji_id = null;
            target.search_type_id = null;
            target.search_salary_id = null;
            target.search_back_id = null;
            target.search_search_id = null;
            target.search_layout_id = null;
            target.type_layout_id = null;
            target.search_city_id = null;
            target.search_salary_tg_id = null;
            target.title_id = null;
            target.title_left_arrow = null;
            target.sure_id = null;

            // With the activity released, this unbinder cannot be used again.
            this.target = null;
        }
    }
}

/*
 * Connects JobDetailsFragment's view fields to its inflated layout. bind creates a Binding, whose
 * constructor looks up each view by resource id in the source and assigns it to the matching
 * fragment field. unbind later sets all those fields back to null and forgets the target. Each
 * field listed here mirrors a @BindView field of the fragment, and those fields stay non-private
 * so Binding can assign them from this package.
 */
package com.normero.normero.module.job.job_details;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

/**
 * The type parameter lets the same binder fill the inherited fields of any JobDetailsFragment
 * subclass.
 */
public class JobDetailsFragment$$ViewBinder<T extends JobDetailsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Binding is the Unbinder for this one bind; its unbind releases exactly the
        // views assigned here.
        return new Binding<>(target, finder, source);
    }

    /**
     * Holds the target so unbind knows which fragment to clear; a null target marks the binding as
     * already released.
     */
    protected static class Binding<T extends JobDetailsFragment> implements Unbinder {
        protected T target;

        /**
         * All lookups run in the constructor, so every field is set by the time bind returns.
         */
        protected Binding(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws, naming the field description, when the id is absent
            // from the layout or the view is not of the given class. A layout change therefore
            // fails at bind time rather than as a later null.
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.detail_position_name_id = finder.findRequiredViewAsType(source, R.id.detail_position_name_id, "field 'detail_position_name_id'", TextView.class);
            target.detail_salary_id = finder.findRequiredViewAsType(source, R.id.detail_salary_id, "field 'detail_salary_id'", TextView.class);
            target.detail_adress_id = finder.findRequiredViewAsType(source, R.id.detail_adress_id, "field 'detail_adress_id'", TextView.class);
            target.detail_work_year_id = finder.findRequiredViewAsType(source, R.id.detail_work_year_id, "field 'detail_work_year_id'", TextView.class);
            target.detail_qualifications_id = finder.findRequiredViewAsType(source, R.id.detail_qualifications_id, "field 'detail_qualifications_id'", TextView.class);
            target.detail_state_of_office_id = finder.findRequiredViewAsType(source, R.id.detail_state_of_office_id, "field 'detail_state_of_office_id'", TextView.class);
            target.detail_position_temptation_id = finder.findRequiredViewAsType(source, R.id.detail_position_temptation_id, "field 'detail_position_temptation_id'", TextView.class);
            // The enterprise block is bound as a plain ViewGroup because the fragment only sets
            // click listeners on it.
            target.mEnterpriseLayout = finder.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'mEnterpriseLayout'", ViewGroup.class);
            target.detail_company_icon_id = finder.findRequiredViewAsType(source, R.id.detail_company_icon_id, "field 'detail_company_icon_id'", ImageView.class);
            target.detail_company_name_id = finder.findRequiredViewAsType(source, R.id.detail_company_name_id, "field 'detail_company_name_id'", TextView.class);
            target.detail_company_address_id = finder.findRequiredViewAsType(source, R.id.detail_company_address_id, "field 'detail_company_address_id'", TextView.class);
            target.detail_company_service_id = finder.findRequiredViewAsType(source, R.id.detail_company_service_id, "field 'detail_company_service_id'", TextView.class);
            target.detail_position_des_id = finder.findRequiredViewAsType(source, R.id.detail_position_des_id, "field 'detail_position_des_id'", TextView.class);
            target.detail_work_address_id = finder.findRequiredViewAsType(source, R.id.detail_work_address_id, "field 'detail_work_address_id'", TextView.class);
            target.detail_user_avatar_id = finder.findRequiredViewAsType(source, R.id.detail_user_avatar_id, "field 'detail_user_avatar_id'", ImageView.class);
            target.detail_user_name_id = finder.findRequiredViewAsType(source, R.id.detail_user_name_id, "field 'detail_user_name_id'", TextView.class);
            target.detail_user_position_id = finder.findRequiredViewAsType(source, R.id.detail_user_position_id, "field 'detail_user_position_id'", TextView.class);
            target.detail_user_login_time_id = finder.findRequiredViewAsType(source, R.id.detail_user_login_time_id, "field 'detail_user_login_time_id'", TextView.class);
            target.detail_send_resume_id = finder.findRequiredViewAsType(source, R.id.detail_send_resume_id, "field 'detail_send_resume_id'", Button.class);
            target.detail_chat_id = finder.findRequiredViewAsType(source, R.id.detail_chat_id, "field 'detail_chat_id'", Button.class);
            target.title_right_id = finder.findRequiredViewAsType(source, R.id.title_right_id, "field 'title_right_id'", ImageView.class);
            // findRequiredView does no cast because mUserInfoLayout is declared as a plain View.
            target.mUserInfoLayout = finder.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout'");
        }

        /**
         * Nulling the fields drops the fragment's references to the views, so the old view
         * hierarchy is not held after it is torn down.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same Binding throws, because the first one cleared target.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.title_left_arrow = null;
                target.title_id = null;
                target.detail_position_name_id = null;
                target.detail_salary_id = null;
                target.detail_adress_id = null;
                target.detail_work_year_id = null;
                target.detail_qualifications_id = null;
                target.detail_state_of_office_id = null;
                target.detail_position_temptation_id = null;
                target.mEnterpriseLayout = null;
                target.detail_company_icon_id = null;
                target.detail_company_name_id = null;
                target.detail_company_address_id = null;
                target.detail_company_service_id = null;
                target.detail_position_des_id = null;
                target.detail_work_address_id = null;
                target.detail_user_avatar_id = null;
                target.detail_user_name_id = null;
                target.detail_user_position_id = null;
                target.detail_user_login_time_id = null;
                target.detail_send_resume_id = null;
                target.detail_chat_id = null;
                target.title_right_id = null;
                target.mUserInfoLayout = null;
                // Clearing target last is what makes the binding single-use.
                this.target = null;
            }
        }
    }
}

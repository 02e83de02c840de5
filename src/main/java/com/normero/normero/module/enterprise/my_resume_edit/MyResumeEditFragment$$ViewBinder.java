/*
 * Connects the views of a MyResumeEditFragment's layout to its fields through ButterKnife's
 * Finder, and later clears them. bind creates a ResumeBinding. Its constructor looks up each view
 * in source by resource id, checks it against the requested class, and stores it in the fragment
 * field. unbind nulls the same fields and the binding's own target, so it may be called only once.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.cityselect.CitySelectLayout;
import com.normero.star.R;

public class MyResumeEditFragment$$ViewBinder<T extends MyResumeEditFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Keep this return value; its unbind is the only way these field references get cleared.
        return new MyResumeEditFragment$$ViewBinder.ResumeBinding<>(target, finder, source);
    }

    protected static class ResumeBinding<T extends MyResumeEditFragment> implements Unbinder {
        protected T target;

        protected ResumeBinding(T target, Finder finder, Object source) {
            this.target = target;
            // mSaveBtn is bound to the title-bar confirm view R.id.sure_id, not to a separate save
            // button.
            target.mSaveBtn = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'mSaveBtn'", TextView.class);
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.mUserNameET = finder.findRequiredViewAsType(source, R.id.base_info_name_id, "field 'mUserNameET'", EditText.class);
            target.mUserSexTV = finder.findRequiredViewAsType(source, R.id.base_info_sex_id, "field 'mUserSexTV'", TextView.class);
            // mUserBirthdayET, mUserDegreeET, mWorkAddressET and mIntroductionET are requested as
            // TextView, matching their declared field types, while the phone, name, work-year,
            // email and reason fields are requested as EditText.
            target.mUserBirthdayET = finder.findRequiredViewAsType(source, R.id.base_info_birthday_id, "field 'mUserBirthdayET'", TextView.class);
            target.mUserDegreeET = finder.findRequiredViewAsType(source, R.id.base_info_degree_id, "field 'mUserDegreeET'", TextView.class);
            target.mUserWorkYearET = finder.findRequiredViewAsType(source, R.id.base_info_work_year_id, "field 'mUserWorkYearET'", EditText.class);
            target.mServiceSituationTV = finder.findRequiredViewAsType(source, R.id.base_info_service_situation_id, "field 'mServiceSituationTV'", TextView.class);
            target.mUserPhoneET = finder.findRequiredViewAsType(source, R.id.base_info_mobile_id, "field 'mUserPhoneET'", EditText.class);
            target.mUserEmailET = finder.findRequiredViewAsType(source, R.id.base_info_email_id, "field 'mUserEmailET'", EditText.class);
            // Any missing id or wrong view class makes findRequiredViewAsType throw, with the
            // quoted field name in the error.
            target.mWorkAddressET = finder.findRequiredViewAsType(source, R.id.base_info_address_id, "field 'mWorkAddressET'", TextView.class);
            target.mIntroductionET = finder.findRequiredViewAsType(source, R.id.base_info_introd_id, "field 'mIntroductionET'", TextView.class);
            target.mUserReasonET = finder.findRequiredViewAsType(source, R.id.base_info_id, "field 'mUserReasonET'", EditText.class);
            // The city picker is a CitySelectLayout, so the view with this id must be of that
            // class or a subclass.
            target.city_select_layout_id = finder.findRequiredViewAsType(source, R.id.city_select_layout_id, "field 'city_select_layout_id'", CitySelectLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // This throws when unbind has already run once on this binding, since this.target was
            // nulled then.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Every field set in the constructor is nulled here; a new binding above needs a
                // matching line here.
                target.mSaveBtn = null;
                target.title_id = null;
                target.title_left_arrow = null;
                target.mUserNameET = null;
                target.mUserSexTV = null;
                target.mUserBirthdayET = null;
                target.mUserDegreeET = null;
                target.mUserWorkYearET = null;
                target.mServiceSituationTV = null;
                target.mUserPhoneET = null;
                target.mUserEmailET = null;
                target.mWorkAddressET = null;
                target.mIntroductionET = null;
                target.mUserReasonET = null;
                target.city_select_layout_id = null;
                // Clearing the target marks the binding spent and drops its reference to the
                // fragment.
                this.target = null;
            }
        }
    }
}

/*
 * ButterKnife binder for SettingPWDFragment. bind builds a PwdViewUnbinder whose constructor looks
 * up five required views in source by id and stores them in the fragment's package-visible fields.
 * unbind later sets those same fields back to null.
 */
package com.normero.normero.module.accounts;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class SettingPWDFragment$$ViewBinder<T extends SettingPWDFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PwdViewUnbinder<>(target, finder, source);
    }

    protected static class PwdViewUnbinder<T extends SettingPWDFragment> implements Unbinder {
        protected T target;

        protected PwdViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each quoted field name is the description the finder reports if the required view is
            // absent or of the wrong type.
            target.mPasswordET = finder.findRequiredViewAsType(source, R.id.setting_password_id, "field 'mPasswordET'", EditText.class);
            target.mPasswordConfirmET = finder.findRequiredViewAsType(source, R.id.sure_password_id, "field 'mPasswordConfirmET'", EditText.class);
            target.mNextBtn = finder.findRequiredView(source, R.id.enter_app_id, "field 'mNextBtn'");

            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", TextView.class);
            target.title_right_arrow = finder.findRequiredViewAsType(source, R.id.title_right_arrow, "field 'title_right_arrow'", TextView.class);
        }

        @Override
        public void unbind() {
            // Because target is cleared at the end, a second unbind call fails with
            // IllegalStateException instead of silently passing.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mPasswordET = null;
                target.mPasswordConfirmET = null;
                target.mNextBtn = null;

                target.title_left_arrow = null;
                target.title_right_arrow = null;

                this.target = null;
            }
        }
    }
}

/*
 * Butter Knife binder for LoginByPWDFragment. The BindingHolder constructor finds each view by id
 * in the source, casts it to the field's type and assigns it to the fragment. unbind() sets every
 * field back to null and forgets the fragment. The list of fields and types must match the
 * @BindView declarations in LoginByPWDFragment, including the LoadingLayout that showLoading and
 * hideLoading drive.
 */
package com.normero.normero.module.accounts;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.LoadingLayout;
import com.normero.star.R;

public class LoginByPWDFragment$$ViewBinder<T extends LoginByPWDFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BindingHolder<>(target, finder, source);
    }

    protected static class BindingHolder<T extends LoginByPWDFragment> implements Unbinder {

        /**
         * Set to null at the end of unbind, which is what makes a repeated unbind detectable.
         */
        protected T target;

        protected BindingHolder(T target, Finder finder, Object source) {
            // A missing id or a view of another type makes the lookup fail with a message naming
            // the quoted field, so the layout and the field must agree.
            this.target = target;
            target.login_login_id = finder.findRequiredViewAsType(source, R.id.login_login_id, "field 'login_login_id'", Button.class);
            target.login_mobile_id = finder.findRequiredViewAsType(source, R.id.login_mobile_id, "field 'login_mobile_id'", EditText.class);
            target.login_password_id = finder.findRequiredViewAsType(source, R.id.login_password_id, "field 'login_password_id'", EditText.class);
            target.login_register_id = finder.findRequiredViewAsType(source, R.id.login_register_id, "field 'login_register_id'", TextView.class);
            target.login_sms_login_id = finder.findRequiredViewAsType(source, R.id.login_sms_login_id, "field 'login_sms_login_id'", TextView.class);
            target.mobile_clear_id = finder.findRequiredViewAsType(source, R.id.mobile_clear_id, "field 'mobile_clear_id'", ImageView.class);
            target.password_clear_id = finder.findRequiredViewAsType(source, R.id.password_clear_id, "field 'password_clear_id'", ImageView.class);
            target.login_loading_id = finder.findRequiredViewAsType(source, R.id.login_loading_id, "field 'login_loading_id'", LoadingLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws rather than clearing fields of a fragment it no longer holds.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.login_login_id = null;
                target.login_mobile_id = null;
                target.login_password_id = null;
                target.login_register_id = null;
                target.login_sms_login_id = null;
                target.mobile_clear_id = null;
                target.password_clear_id = null;
                target.login_loading_id = null;
                this.target = null;
            }
        }
    }
}

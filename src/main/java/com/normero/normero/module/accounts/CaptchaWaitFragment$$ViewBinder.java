/*
 * Butter Knife binder for CaptchaWaitFragment. bind() returns a BindingHolder whose constructor
 * looks up each bound view in the source by resource id and stores it in the matching fragment
 * field, and unbind() clears those fields again. The fields written here must match the @BindView
 * fields in CaptchaWaitFragment, so adding, removing or renaming one there needs the same change
 * here.
 */
package com.normero.normero.module.accounts;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class CaptchaWaitFragment$$ViewBinder<T extends CaptchaWaitFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BindingHolder<>(target, finder, source);
    }

    protected static class BindingHolder<T extends CaptchaWaitFragment> implements Unbinder {

        /**
         * Becomes null once unbind has run, which is how a second unbind is detected.
         */
        protected T target;

        protected BindingHolder(T target, Finder finder, Object source) {
            // Each findRequired lookup fails with an error naming the quoted field when the id is
            // absent from the layout. mNextBtn is fetched as a plain View, matching its declared
            // type.
            this.target = target;
            target.mCodeET = finder.findRequiredViewAsType(source, R.id.sms_login_val_id, "field 'mCodeET'", EditText.class);
            target.mNextBtn = finder.findRequiredView(source, R.id.sms_login_next_id, "field 'mNextBtn'");
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", TextView.class);
            target.send_sms_title_id = finder.findRequiredViewAsType(source, R.id.send_sms_title_id, "field 'send_sms_title_id'", TextView.class);
            target.sms_01_id = finder.findRequiredViewAsType(source, R.id.sms_01_id, "field 'sms_01_id'", TextView.class);
            target.sms_02_id = finder.findRequiredViewAsType(source, R.id.sms_02_id, "field 'sms_02_id'", TextView.class);
            target.sms_03_id = finder.findRequiredViewAsType(source, R.id.sms_03_id, "field 'sms_03_id'", TextView.class);
            target.sms_04_id = finder.findRequiredViewAsType(source, R.id.sms_04_id, "field 'sms_04_id'", TextView.class);
            target.sms_login_resend_id = finder.findRequiredViewAsType(source, R.id.sms_login_resend_id, "field 'sms_login_resend_id'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice is rejected instead of passing silently, so each holder can be
            // unbound only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mCodeET = null;
                target.mNextBtn = null;
                target.title_left_arrow = null;
                target.send_sms_title_id = null;
                target.sms_01_id = null;
                target.sms_02_id = null;
                target.sms_03_id = null;
                target.sms_04_id = null;
                target.sms_login_resend_id = null;
                this.target = null;
            }
        }
    }
}

/*
 * Connects SettingFragment's view fields to the views in its layout and releases them again. bind
 * returns a ViewUnbinder whose constructor looks up each of the eight views by id and expected
 * class and assigns it to the fragment. unbind sets those same fields to null and then clears its
 * own target.
 */
package com.normero.normero.module.me.setting;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.normero.star.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each call builds its own unbinder, so each bind result owns exactly the target it
        // filled.
        return new SettingFragment$$ViewBinder.ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends SettingFragment> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType takes a field description for its failure message, so a
            // missing id or a view of the wrong class makes binding fail instead of leaving the
            // field null.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.set_mobile_id = finder.findRequiredViewAsType(source, R.id.set_mobile_id, "field 'set_mobile_id'", TextView.class);
            target.set_modify_layout_id = finder.findRequiredViewAsType(source, R.id.set_modify_layout_id, "field 'set_modify_layout_id'", RelativeLayout.class);
            target.set_resume_cc_id = finder.findRequiredViewAsType(source, R.id.set_resume_cc_id, "field 'set_resume_cc_id'", CheckBox.class);
            target.set_sound_cc_id = finder.findRequiredViewAsType(source, R.id.set_sound_cc_id, "field 'set_sound_cc_id'", CheckBox.class);
            target.set_shock_cc_id = finder.findRequiredViewAsType(source, R.id.set_shock_cc_id, "field 'set_shock_cc_id'", CheckBox.class);
            target.exit_login_id = finder.findRequiredViewAsType(source, R.id.exit_login_id, "field 'exit_login_id'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is cleared last below, so a second unbind finds it null and throws here; each
            // binding can be released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.title_id = null;
            target.title_left_arrow = null;
            target.set_mobile_id = null;
            target.set_modify_layout_id = null;
            target.set_resume_cc_id = null;
            target.set_sound_cc_id = null;
            target.set_shock_cc_id = null;
            target.exit_login_id = null;
            this.target = null;
        }
    }
}

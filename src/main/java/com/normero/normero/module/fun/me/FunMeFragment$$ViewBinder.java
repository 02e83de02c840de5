/*
 * Fills the fragment's six view fields from the inflated layout and clears them again later. bind
 * creates a ViewUnbinder, whose constructor does the lookups at once, and the returned Unbinder is
 * the only way to null the fields.
 */
package com.normero.normero.module.fun.me;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class FunMeFragment$$ViewBinder
    implements ViewBinder<FunMeFragment>
{

    public FunMeFragment$$ViewBinder()
    {
    }

    public Unbinder bind(Finder finder, FunMeFragment funmefragment, Object obj)
    {
        return new ViewUnbinder(funmefragment, finder, obj);
    }

    private static final class ViewUnbinder
        implements Unbinder
    {

        public final void unbind()
        {
            if(target == null)
            {
                // A second unbind finds target already null and fails here, so each Unbinder may
                // be used once.
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                target.meTabHeadId = null;
                target.meTabNameId = null;
                target.meTabAboutId = null;
                target.meTabProtocolId = null;
                target.me_sex_id = null;
                target.exit_login_id = null;
                // Dropping target both releases the fragment and marks this binder as spent.
                target = null;
                return;
            }
        }

        ViewUnbinder(FunMeFragment funmefragment, Finder finder, Object obj)
        {
            target = funmefragment;
            // Each lookup is required: a missing id or a wrong view type fails binding, and the
            // error names the quoted field.
            funmefragment.meTabHeadId = finder.findRequiredViewAsType(obj, R.id.me_tab_head_id, "field 'meTabHeadId'", ImageView.class);
            funmefragment.meTabNameId = finder.findRequiredViewAsType(obj, R.id.me_tab_name_id, "field 'meTabNameId'", TextView.class);
            funmefragment.meTabAboutId = finder.findRequiredViewAsType(obj, R.id.me_tab_about_id, "field 'meTabAboutId'", TextView.class);
            funmefragment.meTabProtocolId = finder.findRequiredViewAsType(obj, R.id.me_tab_protocol_id, "field 'meTabProtocolId'", TextView.class);
            funmefragment.me_sex_id = finder.findRequiredViewAsType(obj, R.id.me_sex_id, "field 'me_sex_id'", ImageView.class);
            funmefragment.exit_login_id = finder.findRequiredViewAsType(obj, R.id.exit_login_id, "field 'exit_login_id'", Button.class);
        }

        private FunMeFragment target;
    }
}

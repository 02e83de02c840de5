/*
 * ButterKnife binder for FunAddFragment. bind builds a ViewUnbinder, which looks up seven required
 * views in the source and stores them in the fragment's package-visible fields. unbind later sets
 * the same seven fields back to null. The fragment calls ButterKnife.bind in initViews and unbind
 * in onDestroy, so its views are only valid between those two calls.
 */
package com.normero.normero.module.fun.add;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.DynImageLayout;
import com.normero.star.R;

public class FunAddFragment$$ViewBinder<T extends FunAddFragment> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return new ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends FunAddFragment> implements Unbinder
    {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source)
        {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing or the view has the wrong type,
            // so a layout change surfaces here at bind time; the quoted field name is used in that
            // failure message.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            // mTopRightTV is bound to R.id.sure_id, not to an id matching its name.
            target.mTopRightTV = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'mTopRightTV'", TextView.class);
            target.mContentET = finder.findRequiredViewAsType(source, R.id.content_et, "field 'mContentET'", EditText.class);
            target.mEditNumTV = finder.findRequiredViewAsType(source, R.id.edit_num_tv, "field 'mEditNumTV'", TextView.class);
            target.mDynImageLayout = finder.findRequiredViewAsType(source, R.id.dynImageLayout, "field 'mDynImageLayout'", DynImageLayout.class);
            target.mAddressTV = finder.findRequiredViewAsType(source, R.id.mAddressTV, "field 'mAddressTV'", TextView.class);
        }

        @Override
        public void unbind()
        {
            T target = this.target;
            // target is cleared at the end, so a second unbind throws here instead of silently
            // succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_id = null;
            target.title_left_arrow = null;
            target.mTopRightTV = null;
            target.mContentET = null;
            target.mEditNumTV = null;
            target.mDynImageLayout = null;
            target.mAddressTV = null;

            this.target = null;
        }
    }
}

/*
 * Binds AddCommonFragment's three view fields from a view source and clears them on unbind. The
 * binding happens in the unbinder's constructor, so bind returns an object that already holds the
 * target.
 */
package com.normero.normero.module.market.common.add;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class AddCommonFragment$$ViewBinder implements ViewBinder<AddCommonFragment> {
    @Override
    public Unbinder bind(Finder finder, AddCommonFragment target, Object source) {
        return new AddCommonFragment$$ViewBinder.AddCommonUnbinder(target, finder, source);
    }

    private static final class AddCommonUnbinder implements Unbinder {
        private AddCommonFragment target;

        AddCommonUnbinder(AddCommonFragment target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws an exception naming the field when the id is missing
            // from the layout or the view has another type.
            target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
            target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
            target.add_tip_id = finder.findRequiredViewAsType(source, R.id.add_tip_id, "field 'add_tip_id'", TextView.class);
        }

        @Override
        public void unbind() {
            AddCommonFragment target = this.target;
            if(target == null) {
                // A second unbind ends here, because the first one set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.titleId = null;
                target.titleLeftArrow = null;
                target.add_tip_id = null;
                this.target = null;
            }
        }
    }
}

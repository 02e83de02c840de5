/*
 * Binds ten layout views of AddProjectFragment to its fields when bind runs, and sets them all
 * back to null on unbind. bind creates a ViewBinderUnbinder. Its constructor does the lookups and
 * keeps the target, so unbind can clear exactly those fields. A second unbind call fails.
 */
package com.normero.normero.module.market.recommend.add;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.DynImageLayout;
import com.normero.star.R;

public final class AddProjectFragment$$ViewBinder implements ViewBinder<AddProjectFragment> {
    @Override
    public Unbinder bind(Finder finder, AddProjectFragment target, Object source) {
        // The lookups run inside the constructor, so a missing view fails at bind time rather than
        // later.
        return new ViewBinderUnbinder(target, finder, source);
    }

    /**
     * Holds the only reference to the target here; setting it to null marks the bindings as
     * cleared.
     */
    private static final class ViewBinderUnbinder implements Unbinder {
        private AddProjectFragment target;

        ViewBinderUnbinder(AddProjectFragment target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required. ButterKnife's Finder raises an error naming the quoted
            // field if the view is absent or of another type.
            target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
            target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
            target.detailTitleId = finder.findRequiredViewAsType(source, R.id.detail_title_id, "field 'detailTitleId'", EditText.class);
            target.detailTitleNumId = finder.findRequiredViewAsType(source, R.id.detail_title_num_id, "field 'detailTitleNumId'", TextView.class);
            target.detailContentId = finder.findRequiredViewAsType(source, R.id.detail_content_id, "field 'detailContentId'", EditText.class);
            target.detailContentNumId = finder.findRequiredViewAsType(source, R.id.detail_content_num_id, "field 'detailContentNumId'", TextView.class);
            target.dynImageLayout = finder.findRequiredViewAsType(source, R.id.dynImageLayout, "field 'dynImageLayout'", DynImageLayout.class);
            target.detailGoId = finder.findRequiredViewAsType(source, R.id.detail_go_id, "field 'detailGoId'", Button.class);
            target.add_file_id = finder.findRequiredViewAsType(source, R.id.add_file_id, "field 'add_file_id'", ImageView.class);
            target.add_file_layout = finder.findRequiredViewAsType(source, R.id.add_file_layout, "field 'add_file_layout'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            AddProjectFragment target = this.target;
            // Guards against a second unbind, because target is set to null at the end of the
            // first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleId = null;
            target.titleLeftArrow = null;
            target.detailTitleId = null;
            target.detailTitleNumId = null;
            target.detailContentId = null;
            target.detailContentNumId = null;
            target.dynImageLayout = null;
            target.detailGoId = null;
            target.add_file_id = null;
            target.add_file_layout = null;
            // Cleared last, so the guard above trips on any later call.
            this.target = null;
        }
    }
}

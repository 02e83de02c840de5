/*
 * Binds CommonDetailFragment's five view fields (content text, recycler, button, title and back
 * arrow) to their ids when the unbinder is constructed, and sets them all to null on unbind. The
 * target field doubles as the bound flag: once it is null, any further unbind throws.
 */
package com.normero.normero.module.market.common.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class CommonDetailFragment$$ViewBinder implements ViewBinder<CommonDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, CommonDetailFragment target, Object source) {
        return new CommonDetailFragment$$ViewBinder.CommonDetailUnbinder(target, finder, source);
    }

    private static final class CommonDetailUnbinder implements Unbinder {
        private CommonDetailFragment target;

        CommonDetailUnbinder(CommonDetailFragment target, Finder finder, Object source) {
            this.target = target;
            // Each lookup throws when its id is absent from the layout or the view has another
            // type, so a layout change must keep all five ids with matching view types.
            target.detailContentId = finder.findRequiredViewAsType(source, R.id.detail_content_id, "field 'detailContentId'", TextView.class);
            target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'tRecyclerView'", TRecyclerView.class);
            target.detailGoId = finder.findRequiredViewAsType(source, R.id.detail_go_id, "field 'detailGoId'", Button.class);
            // tv_title is bound to R.id.title_id, the same id the add screen uses for its title.
            target.tv_title = finder.findRequiredViewAsType(source, R.id.title_id, "field 'tv_title'", TextView.class);
            target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
        }

        @Override
        public void unbind() {
            CommonDetailFragment target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.detailContentId = null;
                target.tRecyclerView = null;
                target.detailGoId = null;
                target.tv_title = null;
                target.titleLeftArrow = null;
                // Clearing target last marks the bindings as released.
                this.target = null;
            }
        }
    }
}

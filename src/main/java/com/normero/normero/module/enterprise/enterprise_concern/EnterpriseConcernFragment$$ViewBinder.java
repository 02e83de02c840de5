/*
 * Looks up the fragment's title text, back arrow and list by id in the source view and stores them
 * in its package-visible fields. The returned Unbinder later clears them, so the fragment holds no
 * views after unbinding.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class EnterpriseConcernFragment$$ViewBinder
        implements ViewBinder<EnterpriseConcernFragment> {
    @Override
    public Unbinder bind(Finder finder, EnterpriseConcernFragment target, Object source)
    {
        return new FragmentUnbinder(target, finder, source);
    }

    private static final class FragmentUnbinder
            implements Unbinder
    {
        private EnterpriseConcernFragment target;

        FragmentUnbinder(EnterpriseConcernFragment target, Finder finder, Object source)
        {
            this.target = target;

            // findRequiredViewAsType throws when an id is missing or the view has another type, so
            // the layout must contain all three views.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.tRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'tRecyclerView'", TRecyclerView.class);

        }

        @Override
        public void unbind()
        {
            EnterpriseConcernFragment target = this.target;
            // target is nulled at the end of unbind, so a second unbind call throws here instead
            // of clearing the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.title_id = null;
            target.title_left_arrow = null;
            target.tRecyclerView = null;

            this.target = null;
        }
    }
}

/*
 * Binds QaeditFragment's six view fields from the layout by id and clears them again on unbind.
 * bind creates an InnerUnbinder, whose constructor does the lookups. unbind nulls each field and
 * drops the target, so the fragment's views can be released.
 */
package com.normero.normero.module.qa.qa_edit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.DynImageLayout;
import com.normero.star.R;

public final class QaeditFragment$$ViewBinder implements ViewBinder<QaeditFragment> {

    private static final class InnerUnbinder implements Unbinder {
        private QaeditFragment target;

        InnerUnbinder(QaeditFragment qaeditFragment, Finder finder, Object obj) {
            this.target = qaeditFragment;
            // findRequiredViewAsType fails when an id is missing or the view has another type.
            // Every id here must therefore exist in the fragment's layout with the listed class.
            qaeditFragment.title_id = finder.findRequiredViewAsType(obj, R.id.title_id, "field 'title_id'", TextView.class);
            qaeditFragment.title_left_arrow = finder.findRequiredViewAsType(obj, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            // The field mNextBtn is bound to sure_id, not to an id that matches its own name.
            qaeditFragment.mNextBtn = finder.findRequiredViewAsType(obj, R.id.sure_id, "field 'mNextBtn'", TextView.class);
            qaeditFragment.mContentET = finder.findRequiredViewAsType(obj, R.id.edit_id, "field 'mContentET'", EditText.class);
            qaeditFragment.mEditNumTV = finder.findRequiredViewAsType(obj, R.id.edit_num_tv, "field 'mEditNumTV'", TextView.class);
            qaeditFragment.mDynImageLayout = finder.findRequiredViewAsType(obj, R.id.dynImageLayout, "field 'mDynImageLayout'", DynImageLayout.class);
        }

        @Override // butterknife.Unbinder
        public void unbind()
        {

            QaeditFragment qaeditFragment = this.target;
            // A second unbind throws, because target was cleared at the end of the first one.
            if (qaeditFragment == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            qaeditFragment.title_id = null;
            qaeditFragment.title_left_arrow = null;
            qaeditFragment.mNextBtn = null;
            qaeditFragment.mContentET = null;
            qaeditFragment.mEditNumTV = null;
            qaeditFragment.mDynImageLayout = null;
            this.target = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, QaeditFragment qaeditFragment, Object obj) {
        return new InnerUnbinder(qaeditFragment, finder, obj);
    }
}

/*
 * ButterKnife binder for the question details fragment: bind builds an unbinder whose constructor
 * looks up the title text, back arrow and recycler view in the source and stores them in the
 * fragment's fields, and unbind clears those fields again. ButterKnife.bind in the fragment's
 * initViews reaches this class, and the fragment's onDestroy calls unbind.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class QaQuestionDetailsFragment$$ViewBinder implements ViewBinder<QaQuestionDetailsFragment> {
    @Override
    public Unbinder bind(Finder finder, QaQuestionDetailsFragment target, Object source) {
        return new QaQuestionDetailsFragmentUnbinder(target, finder, source);
    }

    private static final class QaQuestionDetailsFragmentUnbinder implements Unbinder {
        private QaQuestionDetailsFragment target;

        /**
         * The target is stored first so unbind can clear it later; each lookup throws if its view
         * is missing from the layout, and the quoted field name appears in that error.
         */
        QaQuestionDetailsFragmentUnbinder(QaQuestionDetailsFragment target2, Finder finder, Object source) {
            this.target = target2;
            target2.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target2.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target2.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
        }

        @Override
        public void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target.title_id = null;
            this.target.title_left_arrow = null;
            this.target.mTRecyclerView = null;
            this.target = null;
        }
    }
}

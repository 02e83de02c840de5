/*
 * Binds QAEditActivity's single title TextView in bind and clears it in unbind. The InnerUnbinder
 * keeps the activity until unbind so that it can null the field.
 */
package com.normero.normero.module.qa.qa_edit;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class QAEditActivity$$ViewBinder implements ViewBinder<QAEditActivity> {

    private static final class InnerUnbinder implements Unbinder {
        private QAEditActivity target;

        InnerUnbinder(QAEditActivity target, Finder finder, Object source) {
            this.target = target;
            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            QAEditActivity target = this.target;
            // Unbinding twice throws, because the first call sets target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tv_title = null;
            // Dropping the reference lets the activity be collected even if the unbinder object is
            // still held.
            this.target = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, QAEditActivity target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }
}

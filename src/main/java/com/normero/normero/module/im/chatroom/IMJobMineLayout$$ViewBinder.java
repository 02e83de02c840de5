/*
 * Binds IMJobMineLayout's recycler view in the ButterKnife way. bind returns an unbinder that
 * looks up R.id.tRecyclerView in source and assigns it to mTRecyclerView, and fails when the view
 * is missing or has another type. unbind clears that field and the target. A second unbind throws
 * IllegalStateException.
 */
package com.normero.normero.module.im.chatroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public class IMJobMineLayout$$ViewBinder<T extends IMJobMineLayout> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MineLayoutUnbinder<>(target, finder, source);
    }

    protected static class MineLayoutUnbinder<T extends IMJobMineLayout> implements Unbinder {
        protected T target;

        protected MineLayoutUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTRecyclerView = null;
            this.target = null;
        }
    }
}

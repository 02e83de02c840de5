/*
 * Binds JokeDetailFragment's five view fields to views found by id in the given source and returns
 * an Unbinder that nulls the same fields. The Unbinder holds the fragment until unbind, and a
 * second unbind throws IllegalStateException rather than doing nothing.
 */
package com.normero.normero.module.joke.detail;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class JokeDetailFragment$$ViewBinder implements ViewBinder<JokeDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, JokeDetailFragment target, Object source) {
        return new ViewBinderUnbinder(target, finder, source);
    }

    private static final class ViewBinderUnbinder implements Unbinder {
        private JokeDetailFragment target;

        /**
         * findRequiredViewAsType fails with the quoted field description when a view is missing or
         * has another type, so the bound layout must contain all five ids.
         */
        ViewBinderUnbinder(JokeDetailFragment target, Finder finder, Object source) {
            this.target = target;

            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
            target.mCommentET = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentET'", EditText.class);
            target.send_btn = finder.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", TextView.class);
        }

        @Override
        public void unbind() {
            JokeDetailFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_id = null;
            target.title_left_arrow = null;
            target.mTRecyclerView = null;
            target.mCommentET = null;
            target.send_btn = null;

            // Dropping the target is what the null check above detects on a repeated unbind.
            this.target = null;
        }
    }
}

/*
 * Click listener that passes a tap to the comment view holder's onCommentClick, together with the
 * comment model captured at creation, so each row gets its own instance.
 */
package com.normero.normero.module.fun.detail;

import android.view.View;

final class CommentPraiseClickListener implements View.OnClickListener {
    private final JokeDetailsCommentVH viewHolder;
    private final JokeDetailsCommentModel model;

    private CommentPraiseClickListener(JokeDetailsCommentVH viewHolder, JokeDetailsCommentModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    /**
     * The constructor is private, so this static factory is the only way to make an instance.
     */
    public static View.OnClickListener create(JokeDetailsCommentVH viewHolder, JokeDetailsCommentModel model) {
        return new CommentPraiseClickListener(viewHolder, model);
    }

    @Override
    public void onClick(View view) {
        this.viewHolder.onCommentClick(this.model, view);
    }
}

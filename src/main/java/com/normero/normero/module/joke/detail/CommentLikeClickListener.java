/*
 * Turns a click on a comment view into a call to the comment view holder's onCommentClick. It
 * passes along the comment model captured when the listener was built, together with the clicked
 * view.
 */
package com.normero.normero.module.joke.detail;

import android.view.View;

final class CommentLikeClickListener implements View.OnClickListener {
    private final JokeDetailsCommentVH viewHolder;
    private final JokeDetailsCommentModel model;

    private CommentLikeClickListener(JokeDetailsCommentVH jokeDetailsCommentVH, JokeDetailsCommentModel jokeDetailsCommentModel) {
        this.viewHolder = jokeDetailsCommentVH;
        this.model = jokeDetailsCommentModel;
    }

    /**
     * Each call builds a new listener bound to the given holder and model, so every bound comment
     * row keeps its own model.
     */
    public static View.OnClickListener of(JokeDetailsCommentVH jokeDetailsCommentVH, JokeDetailsCommentModel jokeDetailsCommentModel) {
        return new CommentLikeClickListener(jokeDetailsCommentVH, jokeDetailsCommentModel);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewHolder.onCommentClick(this.model, view);
    }
}

/*
 * MVP contract for the joke detail screen: the callbacks a view implements, an abstract presenter
 * typed on this Model and view, and a Model that merges JokeDetailApi with BaseModelCreate.
 * JokeDetailFragment implements the view and JokeDetailModule implements the Model, while the
 * presenter side covers loading and posting comments, replies, detail loading and sharing.
 */
package com.normero.normero.module.joke.detail;

import android.support.annotation.NonNull;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface JokeDetailContract {
    /**
     * Declares showLoading and hideLoading on top of what ProgressView brings.
     */
    interface JokeDetailView extends ProgressView {

        void showDeleteStatus(boolean success);

        void onCommentSubmitted(boolean success, JokeDetailsCommentModel data);

        void onPraiseAdded(boolean success);

        void onLoadEmpty();

        void onPraiseRemoved(boolean success);

        void resetComment();

        void showReplyTarget(JokeDetailsCommentModel data);

        void showLoading();

        void hideLoading();

        void share();

        void showMessage(String message);
    }

    abstract class JokeDetailPresenter extends BasePresenter<Model, JokeDetailView> {
        public abstract void refreshComments(String ID, PraiseCallback callback);

        public abstract void addComment(@NonNull String eliteId, @NonNull String content, @NonNull String userId);

        /**
         * commentId may be null; the detail fragment passes null for it on every send.
         */
        public abstract void submitComment(@NonNull String id, String commentId, @NonNull String content, @NonNull String userId);

        public abstract void loadComments(String ID, PraiseCallback callback);

        /**
         * Paging values are strings, matching the string map JokeDetailsCommentModel.getPageAt
         * builds.
         */
        public abstract void loadCommentList(@NonNull String size, @NonNull String page, @NonNull String eliteId);

        public abstract void loadJokeDetail(@NonNull String id);

        public abstract void share();

        public abstract void replyToComment(JokeDetailsCommentModel data);


    }

    //===============================Model===============================
    interface Model extends JokeDetailApi, BaseModelCreate {

    }
}

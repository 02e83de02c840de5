/*
 * Ties the joke detail screen's three MVP roles together. DetailPresenter drives loading, liking
 * and commenting. Model is the network API that JokeDetailModule implements. DetailView is what
 * JokeDetailFragment implements to show results. The presenter is typed on both Model and
 * DetailView, so the fragment's attach call hands it both.
 */
package com.normero.normero.module.fun.detail;

import android.support.annotation.NonNull;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface JokeDetailContract {

    abstract class DetailPresenter extends BasePresenter<Model, DetailView> {

        public abstract void loadJokeDetail(@NonNull String jokeId);

        public abstract void likeJoke(@NonNull String jokeId,@NonNull String user_id,@NonNull String reply_id);

        /**
         * In JokeDetailFragment, replyUserId is the user_send id of the comment being replied to,
         * read from the input's tag.
         */
        public abstract void addComment(@NonNull String jokeId,String replyType,@NonNull String content,@NonNull String replyUserId);

        /**
         * JokeDetailsCommentVH calls this with the comment the user tapped; setReplyTarget on the
         * view is the matching hook that shows a target in the input.
         */
        abstract public void onReplyClick(JokeDetailsCommentModel commentToReply);

        public abstract boolean isPraised();

        //分页
        public abstract void loadComments(String id, PraiseCallback callback);
        public abstract void loadMoreComments(String id, PraiseCallback callback);
        //刷新
        public abstract void refreshComments();
    }

    interface Model extends  JokeDetailApi, BaseModelCreate{
    }

    interface DetailView extends ProgressView {

        void showDeleteResult(boolean delete);

        void onUnlikeResult( boolean b);

        void onLikeResult(boolean isSuccess);

        /**
         * In JokeDetailFragment a true result means the login is missing.
         */
        boolean checkLogin();

        void showToast(String msg);

        void share();

        void onEmptyResult();

        /**
         * commentModel is the added comment; it is null when isSuccess is false.
         */
        void onCommentSubmitted(boolean isSuccess, JokeDetailsCommentModel commentModel);

        void setReplyTarget(JokeDetailsCommentModel commentToReply);

        void showLoading();

        void hideLoading();

        void resetCommentInput();
    }
}

/*
 * Drives the detail screen. Each request builds an id or a string map, hands it to the contract's
 * Model and adds the subscription to rxManager, and a success or error handler then updates the
 * view. Most requests call showLoading first, and their handlers call hideLoading. The two praise
 * requests also take a PraiseCallback, which each handler notifies before reporting the outcome to
 * the view, so the header can flip its praise state. Top-level comments and replies share
 * submitComment, and only the comment_id key tells them apart.
 */
package com.normero.normero.module.joke.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 专栏文章详情
 */
public class JokeDetailPresenter extends JokeDetailContract.JokeDetailPresenter {

    @Override
    public void loadJokeDetail(@NonNull String jokeId) {
        view.showLoading();
        rxManager.add(((JokeDetailContract.Model) model).getJokeDetails(jokeId)
                .subscribe(this::onLoadSucceeded, this::onError));
    }

    @Override
    public void loadComments(String eliteId,final PraiseCallback callback) {
        // Despite the method's name, this sends a like through likePraise keyed by elite_id. The
        // outcome goes to onUnlikeSucceeded or onUnlikeFailed, which call the callback's like
        // methods.
        HashMap<String, String> map = new HashMap<>();
        map.put("elite_id", eliteId);
        view.showLoading();
        rxManager.add(((JokeDetailContract.Model)model).likePraise(map)
                .subscribe(response -> onUnlikeSucceeded(callback, response), throwable -> onUnlikeFailed(callback, throwable)));
    }

    @Override
    public void loadCommentList(@NonNull String size, @NonNull String page, @NonNull String eliteId) {
        HashMap<String, String> map = new HashMap<>();
        // size and page are already strings, so String.valueOf hands them on unchanged.
        map.put("size", String.valueOf(size));
        map.put("page", String.valueOf(page));
        map.put("elite_id", eliteId);
        rxManager.add(((JokeDetailContract.Model) model).getCommentList(map)
                .subscribe(this::onCommentListLoaded, Throwable::printStackTrace));
    }

    /**
     * A comment on the joke itself (not a reply to another comment).
     */
    @Override
    public void addComment(@NonNull String eliteId, @NonNull String content, @NonNull String userId) {
        // A null commentId leaves comment_id out of the body, which is what separates a top-level
        // comment from a reply.
        submitComment(eliteId, null, content, userId);
    }

    @Override
    public void submitComment(@NonNull String eliteId, String commentId, @NonNull String comment, @NonNull String userId) {
        // The view is reset and loading is shown before the request is built, whichever way the
        // request later ends.
        view.resetComment();
        view.showLoading();
        HashMap<String, String> replyCommentMap = new HashMap<>();
        // A null or empty commentId omits the key; for example, commentId "" gives a body holding
        // only elite_id, reply_content and reply_user_id.
        if (commentId != null && !TextUtils.isEmpty(commentId)) {
            replyCommentMap.put("comment_id", commentId);
        }
        replyCommentMap.put("elite_id", eliteId);
        replyCommentMap.put("reply_content", comment);
        replyCommentMap.put("reply_user_id", userId);

        rxManager.add(((JokeDetailContract.Model) model).addComment(replyCommentMap)
                .subscribe(this::onCommentAdded, this::onLoadFailed));
    }

    @Override
    public void replyToComment(JokeDetailsCommentModel commentModel) {
        // This only shows the target in the view and sends no request.
        view.showReplyTarget(commentModel);
    }

    @Override
    public void refreshComments(String id, final PraiseCallback callback) {
        view.showLoading();
        // Removes the like by id; the handlers call the callback's unlike methods and then
        // view.onPraiseRemoved.
        rxManager.add(((JokeDetailContract.Model)model).unlikePraise(id)
                .subscribe(response -> onPraiseSucceeded(callback, response), throwable -> onPraiseFailed(callback, throwable)));
    }

    @Override
    public void share() {
        view.share();
    }

    private void onCommentAdded(JokeDetailsCommentModel response) {
        // The comment model the server returns is handed to the view together with the success
        // flag.
        view.onCommentSubmitted(true, response);
        view.hideLoading();
    }

    /**
     * A failed comment is reported as such, with no comment.
     */
    private void onLoadFailed(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
        // This path calls hideLoading before reporting, the reverse of onCommentAdded's order.
        view.onCommentSubmitted(false, null);
    }

    private void onLoadSucceeded(BaseResponseModel response) {
        view.hideLoading();
        view.onLoadEmpty();
    }

    private void onUnlikeSucceeded(PraiseCallback callback, BaseResponseModel response) {
        // The callback runs first, so the header's selected state and model flip before the view
        // hears the result.
        callback.onLikeSuccess();
        view.onPraiseAdded(true);
        view.hideLoading();
    }

    private void onUnlikeFailed(PraiseCallback callback, Throwable throwable) {
        callback.onLikeError();
        throwable.printStackTrace();
        view.hideLoading();
        view.onPraiseAdded(false);
    }

    private void onCommentListLoaded(ArrayList<JokeDetailsCommentModel> commentModels) {
        view.onLoadEmpty();
    }

    private void onPraiseSucceeded(PraiseCallback callback, BaseResponseModel response) {
        // This mirrors the like handlers: the callback is told first, then the view gets the flag,
        // then loading is hidden.
        callback.onUnlikeSuccess();
        view.onPraiseRemoved(true);
        view.hideLoading();
    }

    private void onPraiseFailed(PraiseCallback callback, Throwable throwable) {
        callback.onUnlikeError();
        throwable.printStackTrace();
        view.hideLoading();
        view.onPraiseRemoved(false);
    }

    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
        view.onLoadEmpty();
    }

}

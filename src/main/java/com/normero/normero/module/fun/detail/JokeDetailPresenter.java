/*
 * Presenter for the joke detail screen that either forwards straight to the view or builds a
 * request map, calls the model and subscribes. Success and failure results are routed into private
 * handlers that update the view. Subscriptions are collected in rxManager, inherited from the base
 * presenter. The like and unlike handlers call the PraiseCallback before the view, so the caller's
 * state is reset before the view reports the result. Every request that calls showLoading calls
 * hideLoading in both its success and its error handler.
 */
package com.normero.normero.module.fun.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class JokeDetailPresenter extends JokeDetailContract.DetailPresenter {

    private void onUnlikeSuccess(PraiseCallback callback, BaseResponseModel rsp) {
        callback.onUnlikeSuccess();
        view.onUnlikeResult(true);
        view.hideLoading();
    }

    private void onUnlikeError(PraiseCallback callback, Throwable e) {
        callback.onUnlikeError();
        e.printStackTrace();
        view.hideLoading();
        view.onUnlikeResult(false);
    }

    /**
     * A loaded detail hides the spinner and reports an empty result to the view; the response body
     * is never read.
     */
    private void onJokeDetailsLoaded(BaseResponseModel response) {
        view.hideLoading();
        view.onEmptyResult();
    }

    private void onCommentError(Throwable e) {
        e.printStackTrace();
        view.hideLoading();
        view.onCommentSubmitted(false, null);
    }

    /**
     * The fetched list is not passed on; the view only gets onEmptyResult, and loading is not
     * toggled because likeJoke never shows it.
     */
    private void onCommentListLoaded(ArrayList<JokeDetailsCommentModel> response) {
        view.onEmptyResult();
    }

    private void onCommentAdded(JokeDetailsCommentModel response) {
        view.onCommentSubmitted(true, response);
        view.hideLoading();
    }

    private void onLikeSuccess(PraiseCallback callback, BaseResponseModel response) {
        callback.onLikeSuccess();
        view.onLikeResult(true);
        view.hideLoading();
    }

    private void onLikeError(PraiseCallback callback, Throwable e) {
        callback.onLikeError();
        e.printStackTrace();
        view.hideLoading();
        view.onLikeResult(false);
    }

    private void onJokeDetailsError(Throwable e) {
        e.printStackTrace();
        view.hideLoading();
        view.onEmptyResult();
    }

    @Override
    public void onReplyClick(JokeDetailsCommentModel model) {
        view.setReplyTarget(model);
    }

    @Override
    public void loadJokeDetail(@NonNull String id) {
        view.showLoading();
        rxManager.add(model.getJokeDetails(id)
                .subscribe(rsp -> {
                    this.onJokeDetailsLoaded(rsp);
                }, err -> {
                    this.onJokeDetailsError(err);
                }));
    }

    @Override
    public void addComment(@NonNull String elite_id, String replayID, @NonNull String reply_content, @NonNull String reply_user_id) {
        // The input box is cleared before the request is sent, so the typed text is gone whether
        // the submit succeeds or fails.
        view.resetCommentInput();
        view.showLoading();
        HashMap<String, String> maps = new HashMap<>();
        // comment_id is added only for a non-empty replayID; with null or "" the body carries just
        // elite_id, reply_content and reply_user_id.
        if(!(replayID==null || TextUtils.isEmpty(replayID)))
            maps.put("comment_id", replayID);
        maps.put("elite_id", elite_id);
        maps.put("reply_content", reply_content);
        maps.put("reply_user_id", reply_user_id);

        rxManager.add(model.addComment(maps)
                .subscribe(rsp -> {
                    this.onCommentAdded(rsp);
                }, err -> {
                    this.onCommentError(err);
                }));
    }

    /**
     * Sends a like for the elite id through likePraise, and reports the result to both the
     * callback and the view.
     */
    @Override
    public void loadComments(String id, PraiseCallback callback) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("elite_id", id);
        view.showLoading();
        rxManager.add(model.likePraise(maps)
                .subscribe(rsp -> {
                    this.onLikeSuccess(callback, rsp);
                }, err -> {
                    this.onLikeError(callback, err);
                }));
    }

    /**
     * Removes the like through unlikePraise, with the id placed in the URL path.
     */
    @Override
    public void loadMoreComments(String id, PraiseCallback callback) {
        view.showLoading();
        rxManager.add(model.unlikePraise(id)
                .subscribe(rsp -> {
                    this.onUnlikeSuccess(callback, rsp);
                }, err -> {
                    this.onUnlikeError(callback, err);
                }));
    }

    @Override
    public void likeJoke(@NonNull String size, @NonNull String page, @NonNull String elite_id) {
        // Pages the comment list: size and page go into the body exactly as passed, and errors are
        // only printed, leaving the view untouched.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("size", String.valueOf(size));
        dataMap.put("page", String.valueOf(page));
        dataMap.put("elite_id", elite_id);
        rxManager.add(model.getCommentList(dataMap)
                .subscribe(rsp -> {
                    this.onCommentListLoaded(rsp);
                }, err -> {
                    err.printStackTrace();
                }));
    }

    @Override
    public void refreshComments() {
        view.share();
    }

    @Override
    public boolean isPraised() {
        return view.checkLogin();
    }
}

/*
 * Turns a submit into a HashMap keyed by the five server field names, subscribes to the model's
 * addComment, and passes the outcome to the attached view. Loading is shown on subscribe and
 * hidden after success or error. requestData only tells the view when its request finishes. Every
 * subscription is added to rxManager.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class EnterpriseCommentPresenterImpl extends EnterpriseCommentContract.CommentPresenter {

    private void onCommentSuccess(EnterpriseCommentModel entity) {
        if (view != null) {
            // Every handler checks view, so a result that arrives while no view is attached is
            // dropped.
            view.onCommentResult(true, entity);
            view.hideLoading();
        }
    }

    private void onRequestSuccess(BaseResponseModel entity) {
        if (view != null)
            view.onRequestLoaded();
    }

    private void onCommentError(Throwable e) {
        // Prints the error, then reports failure with a null entity so the view keeps the form and
        // shows a message.
        e.printStackTrace();
        if (view != null) {
            view.onCommentResult(false, null);
            view.hideLoading();
        }
    }

    final void showLoading(){
        if (view != null)
            view.showLoading();
    }

    @Override
    public void requestData(String id) {
        rxManager.add(model.request(id).subscribe(baseResponseModel -> onRequestSuccess(baseResponseModel), PrintErrorAction.getInstance()));
    }

    @Override
    public void submitComment(@NonNull String entId, @NonNull String identity, @NonNull String score, @NonNull String worthIt, @NonNull String unWorthIt) {
        HashMap<String,String> h_map = new HashMap<>();
        // The keys are the server's field names; the values are passed through as the fragment
        // built them.
        h_map.put("institution_id",entId);
        h_map.put("ins_relation",identity);
        h_map.put("ins_score",score);
        h_map.put("satisfy_desc",worthIt);
        h_map.put("no_satisfy_desc",unWorthIt);
        rxManager.add(model.addComment(h_map)
                .doOnSubscribe(() -> showLoading())
                .subscribe(entityModel -> onCommentSuccess(entityModel), throwable -> onCommentError(throwable)));
    }
}

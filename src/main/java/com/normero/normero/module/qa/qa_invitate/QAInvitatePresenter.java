/*
 * Turns view events into invite API calls: it builds each request map, subscribes to the model's
 * observable, registers the subscription with rxManager and reports results to the view. Errors
 * are only printed, so the view gets no callback on failure.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class QAInvitatePresenter extends QAInvitateContract.InvitatePresenterBase {

    @Override
    public void loadQuestion(String questionId) {
        rxManager.add(
                model.request(questionId).subscribe(
                        baseResponseModel -> {
                            onRequestDone(baseResponseModel);
                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void loadInvitateList(String questionId,String searchContent) {
        // question_id is always sent, and search_content only when non-empty, so "" and null both
        // give the same request without a search term.
        HashMap<String, String> paramsMap = Maps.newHashMap();
        paramsMap.put("question_id",questionId);
        if(!TextUtils.isEmpty(searchContent)) {
            paramsMap.put("search_content",searchContent);
        }
        rxManager.add(
                model.getInvitateList(paramsMap).subscribe(new Action1<ArrayList<QAInvitateModel>>() {
                    @Override
                    public void call(ArrayList<QAInvitateModel> qaInvitateModels) {
                        view.showInvitateList(qaInvitateModels);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void inviteUser(@NonNull String user_Id,@NonNull String invitee_id,@NonNull String questionId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id",user_Id);
        paramsMap.put("invite_user_id",invitee_id);
        paramsMap.put("question_id",questionId);
        rxManager.add(
                model.invitateOther(paramsMap).subscribe(
                        baseResponseModel -> {
                            onInviteDone(baseResponseModel);
                        }, throwable -> {
                            throwable.printStackTrace();
                        })
        );
    }

    @Override
    public void requestInvite(@NonNull String userId) {
        // Round-trips through the view because the fragment owns the current user and the question
        // id; with no view attached the tap is dropped.
        if(view != null) {
            view.inviteUser(userId);
        }
    }

    /**
     * Both completions only end the loading state; the response body is not inspected.
     */
    private void onRequestDone(BaseResponseModel model){
        view.hideLoading();
    }

    private void onInviteDone(BaseResponseModel model) {
        view.hideLoading();
    }
}

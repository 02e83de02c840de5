/*
 * Presenter for the question details screen: user actions from the view holders arrive here and
 * are forwarded to the view when one is attached, while requests go to the model and their
 * subscriptions are added to rxManager. Results of the load request return through ResponseAction
 * to onRequestSuccess.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class QuestionDetailsPresenterImpl extends QaQuestiondetailsContract.QuestionDetailsPresenterBase {

    @Override
    public void inviteToQuestion(QAQuestionModel questionModel) {
        if (view != null) {
            view.openInvite(questionModel);
        }
    }

    @Override
    public void editQuestion(@NonNull QAQuestionDetailsHeadModel model) {
        if (view != null) {
            view.openEditQuestion(model);
        }
    }

    /**
     * Reached through ResponseAction when the load request emits; the response body itself is not
     * read.
     */
    final void onRequestSuccess(BaseResponseModel responseModel) {
        view.onDataLoaded();
    }

    /**
     * Delegates to handleResponse, whose body is empty, so the response is discarded.
     */
    static void handleErrorResponse(BaseResponseModel responseModel) {
        handleResponse(responseModel);
    }

    private static void handleResponse(BaseResponseModel responseModel) {
    }

    static void ignoreResponse(BaseResponseModel responseModel) {
    }

    @Override
    public void openAnswer(QAQuestionDetailsItemModel itemModel) {
        if (view != null) {
            view.openAnswerDetail(itemModel);
        }
    }

    @Override
    public void loadQuestionDetail(String questionId) {
        // The subscription is kept in rxManager; success goes to onRequestSuccess through
        // ResponseAction, and errors are only printed.
        rxManager.add(model.request(questionId).subscribe(ResponseAction.create(this), ErrorAction.getInstance()));
    }

    @Override
    public void onHeadClicked(QAQuestionDetailsHeadModel headModel) {
        if (view != null) {
            view.onHeadClicked(headModel);
        }
    }

    @Override
    public void favoriteQuestion(@NonNull String questionId) {
        // The id is sent as the only entry, keyed question_id.
        HashMap<String, String> param = new HashMap<>();
        param.put("question_id", questionId);
        rxManager.add(model.addCollection(param).subscribe(ModelSuccessAction.getInstance(), StackTraceLogAction.getInstance()));
    }

    @Override
    public void unfavoriteQuestion(@NonNull String questionId) {
        rxManager.add(model.deleteCollection(questionId).subscribe(DetailResultAction.getInstance(), DetailErrorAction.getInstance()));
    }

    @Override
    public boolean requiresLogin() {
        // With no view attached this reports false rather than failing.
        return view != null ? view.requiresLogin() : false;
    }
}

/*
 * Runs the answer details requests through the module's model and sends the results to the
 * fragment view. loadPreviousAnswer, loadNextAnswer, addComment, praiseAnswer and
 * cancelAnswerPraise each call view.onCommentAdded before sending. Each of their success and error
 * handlers calls view.onCollectionChanged, so the dialog opened before a request closes when it
 * ends. A loaded answer goes to showAnswerDetail. A praise success calls view.showError, which
 * raises the shown count, and a cancel success calls view.onPraiseSuccess, which lowers it. Praise
 * errors go to showMessage with the throwable's text.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import rx.functions.Action1;

public class QaAnswerDetailsPresenter extends QaAnswerDetailsContract.AnswerDetailsContractPresenter{

    @Override
    public void reloadComments() {

    }

    @Override
    public void replyToComment(QAAnswerDetailsItemModel reply) {
        if(view != null){
            // The view clears the input and shows the reply target in its hint.
            view.showComment(reply);
        }
    }

    @Override
    public void loadAnswerDetail(String id) {
        // Success only calls view.showLoading. Failure prints the stack trace; no dialog was
        // opened, so none is closed.
        rxManager.add(model.request(id)
              .subscribe(this::onEmptyResponse, (Action1<Throwable>) throwable -> {
                  throwable.printStackTrace();
              }));
    }

    @Override
    public void loadPreviousAnswer(@NonNull String questionId, @NonNull String answerId) {
        view.onCommentAdded();
        rxManager.add(model.getPreviousAnswerDetail(questionId, answerId)
                  .subscribe(this::onPreviousAnswerLoaded,
                            this::onLoadError));
    }

    @Override
    public void addComment(@NonNull String user_id,
                            @NonNull String reply_id,
                            @NonNull String question_id,
                            @NonNull String reply_content) {
        // The input is cleared and its hint reset before the request, whatever the request's
        // outcome.
        view.showEmpty();
        view.onCommentAdded();

        // These keys are the request parameter names that model.addComment receives.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("reply_id", reply_id);
        params.put("question_id", question_id);
        params.put("reply_content", reply_content);

        rxManager.add(model.addComment(params)
                .subscribe(this::onCommentAdded, this::onCommentError));
    }

    @Override
    public boolean isLoading() {
        // Returns the view's isPraised(), which in the fragment is its checkLogin() result.
        return view.isPraised();
    }

    @Override
    public void cancelAnswerPraise(@NonNull String answerId) {
        view.onCommentAdded();
        rxManager.add(model.deleteAnswerPraise(answerId)
                .subscribe(res -> onCancelPraiseSuccess(res), this::onCancelPraiseError));
    }

    @Override
    public void loadNextAnswer(@NonNull String questionId, @NonNull String answerId) {
        view.onCommentAdded();
        rxManager.add(model.getNextAnswerDetail(questionId, answerId)
                .subscribe(res -> onNextAnswerLoaded(res), e -> onRequestFailed(e)));
    }

    @Override
    public void praiseAnswer(@NonNull String userId, @NonNull String answerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // The answer id is sent under the key data_id.
        map.put("data_id", answerId);

        view.onCommentAdded();

        rxManager.add(model.addAnswerPraise(map)
                .subscribe(res -> onPraiseSuccess(res), e -> onPraiseError(e)));
    }

    private void onNextAnswerLoaded(QAAnswerDetailsHeadModel model) {
        view.onCollectionChanged();
        view.showAnswerDetail(model);
    }

    void onPreviousAnswerLoaded(QAAnswerDetailsHeadModel model) {
        view.onCollectionChanged();
        view.showAnswerDetail(model);
    }

    void onCommentAdded(BaseResponseModel response) {
        // Unlike the next and previous answer handlers, this one skips the view when it is null.
        if (view != null) {
            view.onCollectionChanged();
            view.hideLoading();
        }
    }

    private void onCancelPraiseSuccess(BaseResponseModel responseModel) {
        view.onCollectionChanged();
        view.onPraiseSuccess();
    }

    private void onCancelPraiseError(Throwable throwable) {
        if (view != null) {
            view.onCollectionChanged();
            view.showMessage(throwable.toString());
        }
    }

    void onPraiseSuccess(BaseResponseModel res) {
        view.onCollectionChanged();
        view.showError();
    }

    private void onPraiseError(Throwable throwable) {
        if (view != null) {
            view.onCollectionChanged();
            view.showMessage(throwable.toString());
        }
    }

    private void onEmptyResponse(BaseResponseModel cellList){
        view.showLoading();
    }

    private void onRequestFailed(Throwable throwable) {
        view.onCollectionChanged();
    }

    void onLoadError(Throwable throwable) {
        view.onCollectionChanged();
    }

    void onCommentError(Throwable throwable) {
        view.onCollectionChanged();
    }
}

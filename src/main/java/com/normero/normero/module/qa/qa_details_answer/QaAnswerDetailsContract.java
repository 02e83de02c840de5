/*
 * Ties together the answer-details MVP pieces. Model joins the Retrofit answer-details API with
 * the base model-creation contract, AnswerDetailsView lists what the presenter can ask the screen
 * to show, and AnswerDetailsContractPresenter lists the operations the view holders call. The view
 * holders in this package call the previous and next navigation, praise, cancel-praise and
 * reply-to-comment operations, checking isLoading before either praise action.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface QaAnswerDetailsContract {

    interface Model extends QAAnswerDetailsApi, BaseModelCreate {
    }

    interface AnswerDetailsView extends ProgressView {
        void showLoading();

        void hideLoading();

        void showMessage(String str);

        void showEmpty();

        void showError();

        void showAnswerDetail(QAAnswerDetailsHeadModel model);

        void showComment(QAAnswerDetailsItemModel model);

        void onPraiseSuccess();

        void onCommentAdded();

        void onCollectionChanged();

        boolean isPraised();
    }

    abstract class AnswerDetailsContractPresenter extends BasePresenter<Model, AnswerDetailsView> {
        public abstract void loadAnswerDetail(String answerId);

        public abstract void loadPreviousAnswer(@NonNull String questionId, @NonNull String answerId);

        public abstract void loadNextAnswer(@NonNull String questionId, @NonNull String answerId);

        public abstract void replyToComment(QAAnswerDetailsItemModel commentModel);

        public abstract void addComment(@NonNull String userId, @NonNull String questionId, @NonNull String answerId, @NonNull String commentContent);

        public abstract void praiseAnswer(@NonNull String userId, @NonNull String answerId);

        /**
         * The header view holder passes the answer's id here.
         */
        public abstract void cancelAnswerPraise(@NonNull String commentId);

        public abstract void reloadComments();

        /**
         * The header view holder checks this before either praise action and ignores the click
         * while it is true.
         */
        public abstract boolean isLoading();
    }
}

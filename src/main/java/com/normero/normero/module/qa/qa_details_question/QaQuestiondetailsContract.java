/*
 * MVP contract for the question details screen. QaQuestionDetailsFragment implements the view,
 * QaQuestionDetailsModule the model, which extends the API interface so the model itself exposes
 * every endpoint, and QuestionDetailsPresenterImpl the presenter base; BaseFragment's type
 * parameters tie the fragment to that presenter and module.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface QaQuestiondetailsContract {

    interface QuestionDetailsView extends ProgressView {

        void openEditQuestion(QAQuestionDetailsHeadModel headModel);

        void openAnswerDetail(QAQuestionDetailsItemModel itemModel);

        void onHeadClicked(QAQuestionDetailsHeadModel headModel);

        void openInvite(QAQuestionModel questionModel);

        void onDataLoaded();

        /**
         * Lets the presenter ask the screen whether login blocks an action; the fragment answers
         * with its checker result.
         */
        boolean requiresLogin();
    }

    interface Model extends QaDetailsApi, BaseModelCreate {

    }

    abstract class QuestionDetailsPresenterBase extends BasePresenter<Model, QuestionDetailsView> {

        public abstract void openAnswer(QAQuestionDetailsItemModel itemModel);

        public abstract void loadQuestionDetail(String questionId);

        public abstract void onHeadClicked(QAQuestionDetailsHeadModel headModel);

        public abstract void editQuestion(@NonNull QAQuestionDetailsHeadModel headModel);

        public abstract void inviteToQuestion(QAQuestionModel questionModel);

        public abstract void favoriteQuestion(@NonNull String questionId);

        public abstract void unfavoriteQuestion(@NonNull String questionId);

        public abstract boolean requiresLogin();
    }
}

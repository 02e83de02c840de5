/*
 * Ties the Q&A main screen's parts together: QamainFragment implements View2, Presenter is bound
 * to Model and View2 through BasePresenter's type parameters, and Model is the QamainService call
 * set plus BaseModelCreate, which QamainModule implements.
 */
package com.normero.normero.module.qa.qa_main;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface QamainContract {

    interface View2 extends ProgressView {
        void showQuestionDetails(QAQuestionModel item);
        void openInvitation(QAQuestionModel item);
        void onEmpty();
        void showConcernDetails(QAQuestionModel item);
        void refreshLists();


        void showLoading() ;
        void hideLoading() ;

       /**
        * The fragment answers this as the negation of its checkLogin result.
        */
       boolean isLoggedIn();
    }

    abstract class Presenter extends BasePresenter<Model, QamainContract.View2> {
        public abstract void showQuestionDetails(QAQuestionModel item);
        public abstract void requestList(String type);
        public abstract void openInvitation(QAQuestionModel item);
        public abstract void addCollection(@NonNull String questionId);
        public abstract void showConcernDetails(QAQuestionModel item);
        /**
         * Takes the same kind of question id as addCollection, and QamainModule passes it to the
         * service unchanged.
         */
        public abstract void deleteCollection(@NonNull String questionId);

        public abstract boolean isLoggedIn();
    }

    interface Model extends QamainService,BaseModelCreate {

    }
}

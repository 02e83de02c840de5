/*
 * Defines the edit screen's MVP contract. The presenter reports to QaeditView, uses a model that
 * combines the QaeditApi calls with BaseModelCreate, and offers three add operations plus a toast.
 */
package com.normero.normero.module.qa.qa_edit;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.qa.QACommentModel;
import com.normero.normero.module.qa.QADomainModel;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;
import java.util.List;

public interface QaeditContract {

    public interface QaeditView extends ProgressView {
        /**
         * Called after a successful add. QaeditFragment passes the result to its callback and then
         * closes.
         */
        void onAnswerAdded(QAAnswerModel qAAnswerModel);

        void onCommentAdded(QACommentModel qACommentModel);

        void onQuestionAdded(QAQuestionModel qAQuestionModel);

        void onReady();

        void showLoading();

        void hideLoading();
    }

    public interface Model extends QaeditApi, BaseModelCreate {
    }

    public static abstract class Presenter extends BasePresenter<Model, QaeditView> {
        /**
         * QaeditFragment passes these arguments in this order: user id, reply id, question id,
         * then the comment text.
         */
        protected abstract void addComment(@NonNull String str, @NonNull String str2, @NonNull String str3, @NonNull String str4);

        /**
         * The arguments are the question id, the answer text and the selected image paths.
         */
        protected abstract void addAnswer(@NonNull String str, @NonNull String str2, @NonNull ArrayList<String> arrayList);

        /**
         * QaeditFragment passes null for both nullable strings. The domains come from the tags the
         * user selected.
         */
        protected abstract void addQuestion(@NonNull String str, @NonNull ArrayList<String> arrayList, String str2, String str3, @NonNull List<QADomainModel> list);

        public abstract void showToast(String str);
    }
}

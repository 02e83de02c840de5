/*
 * Groups the MVP roles for commenting. The model is the Retrofit CommentApi plus the base model
 * type, the view receives submit results and loading toggles, and the presenter exposes a data
 * request and a five-field submit.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface EnterpriseCommentContract {

    interface Model extends CommentApi, BaseModelCreate {
    }

    interface CommentView extends ProgressView {
        void onCommentResult(boolean isSuccess, EnterpriseCommentModel entity);

        void onRequestLoaded();

        void showLoading();

        void hideLoading();
    }

    static abstract class CommentPresenter extends BasePresenter<Model, CommentView> {
        public abstract void requestData(String id);

        /**
         * All five values are sent as strings; score is the rating, which the fragment has already
         * truncated to a whole number.
         */
        public abstract void submitComment(@NonNull String entId, @NonNull String identity,
                                           @NonNull String score, @NonNull String worthIt, @NonNull String unWorthIt);
    }
}

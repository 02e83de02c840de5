/*
 * Contract tying the invite screen together: the model is the Retrofit interface itself, the view
 * shows rows and forwards invite taps, and the presenter turns those into network calls.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface QAInvitateContract {
    interface Model extends InviteApi, BaseModelCreate{}

    interface InvitateView extends ProgressView {
        void inviteUser(@NonNull String inviteUserId);

        void showInvitateList(ArrayList<QAInvitateModel> qaQuestionModel);

        void hideLoading();
    }

    abstract class InvitatePresenterBase extends BasePresenter<QAInvitateContract.Model, QAInvitateContract.InvitateView> {

        public abstract void loadQuestion(String questionId);

        public abstract void loadInvitateList(String questionId, String searchContent);

        public abstract void inviteUser(@NonNull String user_id,@NonNull String invitee_id,@NonNull String questionId);

        /**
         * Called from a row's button; the presenter hands the user id back to the view, which adds
         * the current user and the question id before inviteUser sends it.
         */
        public abstract void requestInvite(@NonNull String userId);
    }
}

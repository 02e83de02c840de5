/*
 * Defines the three roles of the resume detail screen. The presenter is bound through
 * BasePresenter to an IModleCreate data source and a ResumeDetailView. It asks the data source for
 * Observables that load, update, add a contact or check friendship. It then drives the view
 * through loading, showResume, showError, showEmptyView, showFriendState and the success
 * callbacks.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import rx.Observable;

public interface MyResumeDetailContract {

    /**
     * Each load variant takes a different key: an item id, an apply record id, a resume id or a
     * user id. loadCurrentResume needs none.
     */
    abstract class ResumeDetailPresenter extends BasePresenter<IModleCreate, ResumeDetailView> {
        protected abstract void loadCurrentResume();

        protected abstract void loadResume(String itemId);

        protected abstract void loadResumeByApplyId(@NonNull String apply_id);

        protected abstract void loadResumeById(String id);

        protected abstract void loadResumeByUserId(String userId);

        protected abstract void addContact(String userId, String contact);

        protected abstract void loadOtherResume(@NonNull String userId);

        protected abstract void checkIsFriend(String userId);

        /**
         * Public, unlike the loaders, so callers outside the subclass can hand in a loaded resume.
         */
        public abstract void onResumeLoaded(ResumeDetailModel model);

    }

    interface ResumeDetailView extends ProgressView {

        void showLoading();

        void hideLoading();

        void onUpdateSuccess();

        void showResume(ResumeDetailModel detailModel);

        void showError(String message);

        void showEmptyView();

        void showFriendState(boolean isFriend);

        void onAddContactSuccess();

    }
    /**
     * ResumeDetailModel implements this interface, so a resume instance can also serve as the data
     * source.
     */
    interface IModleCreate extends BaseModelCreate {
        Observable<ResumeDetailModel> getCurrentUserResume();

        Observable<ResumeDetailModel> getOtherResumeByItemID(String itemId);

        Observable<ResumeDetailModel> getOtherResumeByUserId(@NonNull String userId);

        Observable<ResumeDetailModel> getOtherResume(String itemID);

        /**
         * Returns only the server's response model, not the updated resume.
         */
        Observable<BaseResponseModel> updateCurrentUserResume(ResumeDetailModel resume);

        Observable<MyResumeFriendModel> isFriendByOtherUserID(String user_id);

        Observable<BaseResponseModel> onAddContact(String userId, String contact);
    }

}

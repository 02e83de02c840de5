/*
 * Declares three roles for the enterprise details screen. IModleCreate returns Observables for
 * categories, positions, enterprise info, comments, and follow and like requests. JobVacantView
 * shows the results, and JobVacantPresenter, typed on both through BasePresenter, drives the model
 * and updates the view. EnterpriseInfoItemVH reaches the presenter from a list row: it checks
 * isLoginMissing, changes its model locally, calls likeComment or unlikeComment, then calls
 * updateView.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface JobVacantContract {

    interface IModleCreate extends BaseModelCreate {
        Observable<ArrayList<EnterpriseEnumModel>> getEnumList(String parent_id);

        /**
         * Index and size travel as strings here, while loadJobVacantList takes them as ints.
         */
        Observable<ArrayList<JobVacantModel>> getJobVacantList(String index, String size, String institution_id, String pos_type1);

        Observable<ArrayList<EnterpriseEnumModel>> getEnumListByCode(String code);

        /**
         * Two overloads: one takes an id and the other takes no arguments.
         */
        Observable<JobVacantEnterpriseModel> getEnterpriseInfo(String id);

        Observable<JobVacantEnterpriseModel> getEnterpriseInfo();

        Observable<BaseResponseModel> followEnterprise(@NonNull String id);

        /**
         * Has the same signature that EnterpriseInfoItemModel.getPageAt calls on JobVacantModule,
         * where size is passed as "10".
         */
        Observable<ArrayList<EnterpriseInfoItemModel>> getCommentList(String index, String size, @NonNull String id);

        Observable<BaseResponseModel> likeCommentEnterprise(@NonNull String institution_comment_id);

        Observable<BaseResponseModel> unFollowEnterprise(@NonNull String institution_id);

        Observable<BaseResponseModel> unlikeCommentEnterprise(@NonNull String institution_comment_id);
    }

    interface JobVacantView extends ProgressView {

        void showEnumList(ArrayList<EnterpriseEnumModel> models);

        void onEnumSelected(EnterpriseEnumModel model);

        void showMessage(String message);

        /**
         * Shows the loading dialog while a follow or unfollow request runs; finishRefresh closes it.
         */
        void showEmptyView();

        void finishRefresh();

        /**
         * Redraws the comment list, for example after a like change.
         */
        void refreshCommentList();

        /**
         * No categories came back: the position list is reloaded with nothing to query.
         */
        void hideLoading();

        void showEnterpriseInfo(JobVacantEnterpriseModel enterpriseModel);

        boolean isLoginMissing();
    }


    abstract class JobVacantPresenter extends BasePresenter<IModleCreate, JobVacantView> {
        /**
         * The only load method that takes numeric paging values; the enterprise id and job type
         * are strings.
         */
        protected abstract void loadJobVacantList(int index, int size, String enterpriseId, String jobType);

        public abstract void loadEnumList(String parent_id);

        protected abstract void loadEnumListByCode(String code);

        public abstract void loadEnterpriseInfo(String enterpriseId);

        protected abstract void loadEnterpriseInfo();

        public abstract void selectEnum(EnterpriseEnumModel model);

        /**
         * Called by EnterpriseInfoItemVH after each like or unlike, once the row's model has
         * changed.
         */
        protected abstract void updateView();

        protected abstract void followEnterprise(@NonNull String enterpriseId);

        /**
         * Called with the comment id only after the row has already changed its count and is_like.
         */
        protected abstract void likeComment(@NonNull String comment_id);

        protected abstract void unlikeComment(@NonNull String comment_id);

        /**
         * While this is true, like taps in EnterpriseInfoItemVH are dropped, after the checker has
         * offered the login screen.
         */
        public abstract boolean isLoginMissing();

        protected abstract void unfollowEnterprise(@NonNull String enterpriseId);
    }
}

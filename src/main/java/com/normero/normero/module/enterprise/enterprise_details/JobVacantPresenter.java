/*
 * Presenter for the institution details screen that turns view requests into model Observables and
 * routes each result to a view update or a log line. Every subscription is added to the inherited
 * rxManager, and the inherited model is cast to JobVacantContract.IModleCreate on each call.
 * Institution loading runs as a chain: the info handler shows the institution, then requests the
 * enum list for its org_id. The enum handler then shows that list and either selects its first
 * entry or, if the list is empty, hides loading. Follow and unfollow show the empty view first and
 * finish the refresh when the call ends.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.common.log.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;

public class JobVacantPresenter extends JobVacantContract.JobVacantPresenter {
    private static final String TAG = "JobVacantPresenter";

    public JobVacantPresenter() {
    }

    /**
     * Only loadEnterpriseInfo() uses this. Unlike the other failure handlers, it also prints the
     * stack trace.
     */
    private static void onEnterpriseInfoFailedWithTrace(Throwable error) {
        error.printStackTrace();
        Logger.e(TAG, "getEnterpriseInfo ,失败", error, System.err);
    }

    /**
     * Error path of the id-based institution load. It logs the error without a stack trace and
     * leaves the view as it is.
     */
    static void onEnterpriseInfoFailed(Throwable error) {
        Logger.e(TAG, "getEnterpriseInfo ,失败", error);
    }

    static void onEnumListByCodeFailed(Throwable error) {
        Logger.e(TAG, "getEnumListByCode ,失败", error);
    }

    /**
     * Job-list results are serialized with Gson and logged, and nothing from this handler reaches
     * the view.
     */
    private static void onJobVacantListLoaded(ArrayList<JobVacantModel> jobVacantModels) {
        Logger.e(TAG, "getJobVacantList ：" + new Gson().toJson(jobVacantModels));
    }

    private static void onEnumListByCodeLoaded(ArrayList<EnterpriseEnumModel> enterpriseEnumModels) {
        Logger.e(TAG, "getEnumListByCode ：" + new Gson().toJson(enterpriseEnumModels));
    }

    static void onJobVacantListFailed(Throwable error) {
        Logger.e(TAG, "getJobVacantList ,失败", error);
    }

    /**
     * Success finishes the view's refresh, shows the follow-success message, then logs the
     * response as JSON.
     */
    void onFollowSuccess(BaseResponseModel responseModel) {
        view.finishRefresh();
        view.showMessage("关注成功");
        Logger.e(TAG, "followEnterprise ：" + new Gson().toJson(responseModel));
    }

    /**
     * Failure also finishes the refresh, so the view leaves its refreshing state whichever way the
     * follow call ends.
     */
    final void onFollowFailed(Throwable error) {
        view.finishRefresh();
        view.showMessage("关注失败");
        Logger.e(TAG, "followEnterprise ,失败", error);
    }

    void onUnfollowSuccess(BaseResponseModel responseModel) {
        view.finishRefresh();
        view.showMessage("取消关注成功");
        Logger.e(TAG, "followEnterprise ：" + new Gson().toJson(responseModel));
    }

    final void onUnfollowFailed(Throwable error) {
        view.finishRefresh();
        view.showMessage("取消关注失败");
        Logger.e(TAG, "followEnterprise ,失败", error);
    }

    private static void onLikeCommentSuccess(BaseResponseModel responseModel) {
        Logger.e(TAG, "likeCommentEnterprise ：" + new Gson().toJson(responseModel));
    }

    static void onLikeCommentFailed(Throwable error) {
        Logger.e(TAG, "likeCommentEnterprise ,失败", error);
    }

    private static void onUnlikeCommentSuccess(BaseResponseModel responseModel) {
        Logger.e(TAG, "unlikeCommentEnterprise ：" + new Gson().toJson(responseModel));
    }

    static void onUnlikeCommentFailed(Throwable error) {
        Logger.e(TAG, "unlikeCommentEnterprise ,失败", error);
    }

    /**
     * Success path of the parameterless load: it shows the institution, then chains into
     * loadEnumList with its org_id. Under RxJava 1's subscribe(onNext, onError), an exception
     * thrown here, such as a null model failing at org_id, is routed to the error handler.
     */
    void handleEnterpriseInfo(JobVacantEnterpriseModel enterpriseModel) {
        Logger.e(TAG, "getEnterpriseInfo ：" + new Gson().toJson(enterpriseModel));
        view.showEnterpriseInfo(enterpriseModel);
        loadEnumList(enterpriseModel.org_id);
    }

    /**
     * Example: with a three-entry list the view shows all three, and entry 0 goes through
     * selectEnum to view.onEnumSelected with no hideLoading call. A null or empty list skips
     * selection and only hides loading.
     */
    void onEnumListLoaded(ArrayList<EnterpriseEnumModel> enterpriseEnumModels) {
        Logger.e(TAG, "getEnumList ：" + new Gson().toJson(enterpriseEnumModels));
        view.showEnumList(enterpriseEnumModels);
        if (enterpriseEnumModels != null && !enterpriseEnumModels.isEmpty()) {
            selectEnum(enterpriseEnumModels.get(0));
        } else {
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    /**
     * Hides loading so a failed enum request does not leave the view in its loading state. The
     * null check covers a view that is no longer attached.
     */
    final void onEnumListFailed(Throwable throwable) {
        Logger.e(TAG, "getEnumList ,失败", throwable);
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Success path of the id-based load. It repeats handleEnterpriseInfo's steps, so both loads
     * end by loading the enum list for org_id.
     */
    void refreshEnterpriseInfo(JobVacantEnterpriseModel jobVacantEnterpriseModel) {
        Logger.e(TAG, "getEnterpriseInfo ：" + new Gson().toJson(jobVacantEnterpriseModel));
        view.showEnterpriseInfo(jobVacantEnterpriseModel);
        loadEnumList(jobVacantEnterpriseModel.org_id);
    }

    @Override
    public boolean isLoginMissing() {
        // Login state is read from the view on every call, and the presenter stores none.
        return view.isLoginMissing();
    }

    @Override
    public void selectEnum(EnterpriseEnumModel enumModel) {
        // The presenter keeps no selection of its own: every choice, including the automatic first
        // entry from onEnumListLoaded, ends in view.onEnumSelected.
        view.onEnumSelected(enumModel);
    }

    @Override
    public void loadEnumListByCode(String reqid) {
        rxManager.add(
            ((JobVacantContract.IModleCreate) model).getEnumListByCode(reqid).subscribe(list -> onEnumListByCodeLoaded((ArrayList<EnterpriseEnumModel>) list),
                                                                                        error -> onEnumListByCodeFailed((Throwable) error)));
    }

    @Override
    protected void loadJobVacantList(int position, int status, String industry, String occupation) {
        // position is sent as text, so 2 becomes "2", with a fixed count of "10". industry and
        // occupation pass through unchanged.
        rxManager.add(((JobVacantContract.IModleCreate) model).getJobVacantList(
            String.valueOf(position),
            "10",
            industry,
            occupation).subscribe(jobList -> onJobVacantListLoaded((ArrayList<JobVacantModel>) jobList),
                                  error -> onJobVacantListFailed((Throwable) error)));
    }

    @Override
    protected void unfollowEnterprise(@NonNull String reqid) {
        // The empty view is shown before the request, and onUnfollowSuccess or onUnfollowFailed
        // finishes the refresh later.
        view.showEmptyView();
        rxManager.add(((JobVacantContract.IModleCreate) model).unFollowEnterprise(reqid).subscribe(response -> onUnfollowSuccess((BaseResponseModel) response),
                                                                                                   response -> onUnfollowFailed((Throwable) response)));
    }

    @Override
    protected void followEnterprise(@NonNull String reqid) {
        view.showEmptyView();
        rxManager.add(((JobVacantContract.IModleCreate) model).followEnterprise(reqid).subscribe(response -> onFollowSuccess((BaseResponseModel) response),
                                                                                                 response -> onFollowFailed((Throwable) response)));
    }

    @Override
    protected void likeComment(@NonNull String reqid) {
        // Like and unlike results are only logged. The comment list is not redrawn here;
        // updateView does that when it is called.
        rxManager.add(((JobVacantContract.IModleCreate) model).likeCommentEnterprise(reqid).subscribe(list -> onLikeCommentSuccess((BaseResponseModel) list),
                                                                                                      error -> onLikeCommentFailed((Throwable) error)));
    }

    @Override
    protected void unlikeComment(@NonNull String reqid) {
        rxManager.add(((JobVacantContract.IModleCreate) model).unlikeCommentEnterprise(reqid).subscribe(response -> onUnlikeCommentSuccess((BaseResponseModel) response),
                                                                                                        response -> onUnlikeCommentFailed((Throwable) response)));
    }

    @Override
    public void loadEnumList(String jobFilterEnumCode) {
        // Both institution loads call this with the institution's org_id, and the result feeds
        // onEnumListLoaded.
        rxManager.add(((JobVacantContract.IModleCreate) model).getEnumList(jobFilterEnumCode)
            .subscribe(list2 -> onEnumListLoaded((ArrayList<EnterpriseEnumModel>) list2),
                       error -> onEnumListFailed((Throwable) error)));
    }

    @Override
    public void loadEnterpriseInfo(String institutionId) {
        rxManager.add(
            ((JobVacantContract.IModleCreate) model).getEnterpriseInfo(institutionId).subscribe(enterprise -> refreshEnterpriseInfo((JobVacantEnterpriseModel) enterprise),
                                                                                                error -> onEnterpriseInfoFailed((Throwable) error)));
    }

    @Override
    protected void updateView() {
        // The null check covers a view that is not attached. This call only redraws the comment
        // list.
        if (view != null) {
            view.refreshCommentList();
        }
    }

    @Override
    protected void loadEnterpriseInfo() {
        // Takes no id, unlike the overload above, and success goes to handleEnterpriseInfo.
        rxManager.add(
            ((JobVacantContract.IModleCreate) model).getEnterpriseInfo().subscribe(enterprise -> handleEnterpriseInfo((JobVacantEnterpriseModel) enterprise),
                                                                                    error -> onEnterpriseInfoFailedWithTrace((Throwable) error)));
    }
}

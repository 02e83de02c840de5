/*
 * Drives the resume-detail screen. Each request method casts model to
 * MyResumeDetailContract.IModleCreate, takes an Observable from it, subscribes callback objects
 * built from this presenter, and adds the subscription to rxManager. Those callbacks lead back to
 * the package-private on...Success and on...Error methods, which log the result and update the
 * view. onCreate2 picks the first load from the itemId and userId fields, so loadResume or
 * loadResumeById must set them before it runs; with neither set, it loads the current user's
 * resume. Most callbacks check view for null first, so a late response changes nothing once the
 * view is gone.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.me.tab_me.MeTabResumeEvent;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.common.log.Logger;
import com.google.gson.Gson;

public class ResumeDetailPresenter extends MyResumeDetailContract.ResumeDetailPresenter
{
    private static final String TAG = ResumeDetailPresenter.class.getSimpleName();

    /**
     * Application-record id set by loadResume; when it is non-empty, onCreate2 loads by it and
     * ignores userId.
     */
    private String itemId;
    /**
     * Other user's id, set by loadResumeById and returned by getUserId; onCreate2 uses it only
     * when itemId is empty.
     */
    private String userId;

    /**
     * Reached from loadOtherResume through OtherResumeByUserIdAction; it shows the resume and then
     * hides the loading view, and does nothing beyond logging when no view is attached.
     */
    void onOtherResumeByUserIdSuccess(ResumeDetailModel resumeDetailModel)
    {
        Logger.e(TAG , "getOtherResumeByUserId ：" + new Gson().toJson(resumeDetailModel));

        if(view != null)
        {
            view.showResume(resumeDetailModel);
            view.hideLoading();
        }
    }

    /**
     * A failed load of the current user's resume shows the empty view rather than an error
     * message, then hides loading.
     */
    final void onCurrentUserResumeError(Throwable throwable)
    {
        Logger.e(TAG , "getCurrentUserResume ,失败" , throwable);

        if(view != null)
        {
            view.showEmptyView();
            view.hideLoading();
        }
    }

    void onAddContactError(Throwable throwable)
    {
        Logger.e(TAG , "onAddContact ,失败" , throwable);

        if(view != null)
        {
            // The text comes from Throwable.toString, so it holds the exception class name and its
            // message.
            view.showError(throwable.toString());
        }
    }

    /**
     * When the submitted model has a non-empty img, the stored UserInfo gets that image, so the
     * cached avatar matches what was saved. After that the view is told of the update, and
     * MeTabResumeEvent(0) is posted on SafeEventBus.
     */
    void onUpdateCurrentUserResumeSuccess(ResumeDetailModel resumeDetailModel , BaseResponseModel baseResponseModel)
    {
        Logger.e(TAG , "updateCurrentUserResume ：" + new Gson().toJson(baseResponseModel));

        if(resumeDetailModel != null && !TextUtils.isEmpty(resumeDetailModel.img))
        {
            UserInfo userInfo = UserInfo.getInstance(NormeroApplication.getInstance());
            userInfo.user_img = resumeDetailModel.img;
            UserInfo.updateUserBean(NormeroApplication.getInstance() , userInfo);
        }

        view.onUpdateSuccess();
        SafeEventBus.getInstance().postEvent(new MeTabResumeEvent(0));
    }

    /**
     * The model is cached as JSON through AppPrefs.setResumeInfo only when it is non-null. The
     * view still receives it, null included, and loading is hidden.
     */
    void onCurrentUserResumeSuccess(ResumeDetailModel resumeDetailModel)
    {
        Logger.e(TAG , "getCurrentUserResume ：" + new Gson().toJson(resumeDetailModel));

        if(resumeDetailModel != null)
        {
            AppPrefs.setResumeInfo(NormeroApplication.getInstance() ,new Gson().toJson(resumeDetailModel));
        }

        if(view != null)
        {
            view.showResume(resumeDetailModel);
            view.hideLoading();
        }
    }

    /**
     * Success path for getOtherResume; it only shows the resume and never calls hideLoading,
     * unlike the by-id handlers.
     */
    void onOtherResumeSuccess(ResumeDetailModel resumeDetailModel)
    {
        Logger.e(TAG , "getOtherResume ：" + new Gson().toJson(resumeDetailModel));

        if(view != null)
        {
            view.showResume(resumeDetailModel);
        }
    }

    void onAddContactSuccess(BaseResponseModel baseResponseModel)
    {
        Logger.e(TAG , "onAddContact ："+ new Gson().toJson(baseResponseModel));

        if(view != null)
        {
            view.onAddContactSuccess();
        }
    }

    /**
     * A failed friend check calls showFriendState(true).
     */
    void onIsFriendError(Throwable throwable)
    {
        Logger.e(TAG , "isFriendByOtherUserID ,失败" , throwable);

        if(view != null)
        {
            view.showFriendState(true);
        }
    }

    void onOtherResumeByItemIdError(Throwable throwable)
    {
        Logger.e(TAG , "getOtherResumeByItemID ,失败" , throwable);

        if(view != null)
        {
            view.showEmptyView();
            view.hideLoading();
        }
    }

    /**
     * Shows the empty view but leaves the loading state as it is.
     */
    void onOtherResumeError(Throwable throwable)
    {
        Logger.e(TAG , "getOtherResume ,失败" , throwable);

        if(view != null)
        {
            view.showEmptyView();
        }
    }

    void onOtherResumeByUserIdError(Throwable throwable)
    {
        Logger.e(TAG , "getOtherResumeByUserId ,失败" , throwable);

        if(view != null)
        {
            view.showEmptyView();
            view.hideLoading();
        }
    }

    void onUpdateCurrentUserResumeError(Throwable throwable)
    {
        Logger.e(TAG , "updateCurrentUserResume ,失败" , throwable);

        view.showError(throwable.toString());
    }

    void onOtherResumeByItemIdSuccess(ResumeDetailModel resumeDetailModel)
    {
        Logger.e(TAG , "getOtherResumeByItemID ：" + new Gson().toJson(resumeDetailModel));

        if(view != null){

            view.showResume(resumeDetailModel);

            view.hideLoading();
        }
    }
    void onIsFriendSuccess(MyResumeFriendModel myResumeFriendModel)
    {
        Logger.e(TAG , "isFriendByOtherUserID ：" + new Gson().toJson(myResumeFriendModel));

        if(view != null){
            // The user counts as a friend only when result is "true" in any letter case or exactly
            // "1". "TRUE" or "1" gives true; "yes" or an empty result gives false; a null model
            // gives false.
            boolean is = myResumeFriendModel != null
                && !TextUtils.isEmpty(myResumeFriendModel.result)
                && (myResumeFriendModel.result.toLowerCase().equals(String.valueOf(true)) || myResumeFriendModel.result.equals("1"));

            view.showFriendState(is);
        }
    }

    /**
     * showLoadingForItem, showLoadingForUser and showLoadingForCurrentUser all do the same thing:
     * show loading when a view is attached.
     */
    final void showLoadingForItem(){

        if(view != null){

            view.showLoading();
        }
    }

    final void showLoadingForUser(){

        if(view != null){

            view.showLoading();
        }
    }

    final void showLoadingForCurrentUser(){

        if(view != null){

            view.showLoading();
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState)
    {
        // After super, exactly one load path runs, and itemId takes priority over userId. For
        // example, itemId empty and userId "42" runs loadOtherResume("42") and then the friend
        // query loadResumeByApplyId("42").
        super.onCreate2(savedInstanceState);
        ////// 初始化加载网络数据
        if (!TextUtils.isEmpty(itemId))//通过应聘记录键值加载简介
        {
            ///// 通过应聘记录id加载简历
            checkIsFriend(itemId);
        }
        else if(!TextUtils.isEmpty(userId))//// 通过用户id加载简历
        {
            //// 查询其他人员信息
            loadOtherResume(userId);
            //// 查询是否是好友
            loadResumeByApplyId(userId);
        }
        else
        {
            //// 加载当前登录人的简历
            loadCurrentResume();
        }
    }

    /**
     * The edited model goes to updateCurrentUserResume. It is also handed to
     * UpdateResumeConsumer.create, which matches onUpdateCurrentUserResumeSuccess taking both the
     * model and the response.
     */
    @Override
    public void onResumeLoaded(ResumeDetailModel resumeDetailModel)
    {
        //// 如果返回用户更换头像，更新本地
        rxManager.add(
            ((MyResumeDetailContract.IModleCreate) model)
                .updateCurrentUserResume(resumeDetailModel)
                .subscribe(UpdateResumeConsumer.create(this , resumeDetailModel) , UpdateErrorConsumer.create(this))
        );
    }

    /// 设置应聘记录id
    @Override
    protected void loadResume(String itemId){

        // Only stores the id; nothing loads until onCreate2 reads it.
        this.itemId = itemId;
    }

    @Override
    protected void addContact(String userId, String otherUserId){

        // Sends both ids to onAddContact and routes the outcome through ResponseConsumer and
        // ErrorConsumer.
        rxManager.add(
                ((MyResumeDetailContract.IModleCreate) model)
                        .onAddContact(userId, otherUserId)
                        .subscribe(ResponseConsumer.create(this), ErrorConsumer.create(this))
        );
    }

    /// 初始话的时加载当前登陆人的简历
    @Override
    protected void loadCurrentResume(){

        // doOnSubscribe runs HideLoadingAction, which calls showLoadingForCurrentUser, so loading
        // shows as soon as the fetch is subscribed.
        rxManager.add(
                ((MyResumeDetailContract.IModleCreate) model)
                        .getCurrentUserResume()
                        .doOnSubscribe(HideLoadingAction.create(this))
                        .subscribe(ResumeDetailLoadedAction.create(this), ResumeDetailErrorAction.create(this))
        );
    }

    @Override
    protected void loadOtherResume(@NonNull String userId){
        // Results reach onOtherResumeByUserIdSuccess or onOtherResumeByUserIdError through the two
        // Action1 wrappers; @NonNull marks userId as required.
        rxManager.add(
                ((MyResumeDetailContract.IModleCreate) model)
                        .getOtherResumeByUserId(userId)
                        .doOnSubscribe(ResumeDetailFinishAction.create(this))
                        .subscribe(OtherResumeByUserIdAction.create(this), OtherResumeByUserIdErrorAction.create(this))
        );
    }

    /**
     * 通过应聘记录id加载简历
     * @param resumeId 应聘记录的Id
     */
    @Override
    protected void checkIsFriend(String resumeId){

        // Loads the resume through getOtherResumeByItemID for the given record id; no friend query
        // is made here.
        rxManager.add(
                ((MyResumeDetailContract.IModleCreate) model)
                        .getOtherResumeByItemID(resumeId)
                        .doOnSubscribe(ResumeDetailStartAction.create(this))
                        .subscribe(ResumeDetailUpdateAction.create(this), ResumeDetailUpdateErrorAction.create(this))
        );
    }

    /**
     * 查询是否是好友
     * @param applyId 对方用户的Id
     */
    @Override
    protected void loadResumeByApplyId(@NonNull String applyId){

        // Runs isFriendByOtherUserID for applyId with no doOnSubscribe step, so this request shows
        // no loading state.
        rxManager.add(
            ((MyResumeDetailContract.IModleCreate) model)
                    .isFriendByOtherUserID(applyId)
                    .subscribe(FriendConsumer.create(this), FriendErrorConsumer.create(this))
        );
    }

    /**
     * 设置用户id
     * @param resumeId 用户id
     */
    @Override
    protected void loadResumeById(String resumeId){

        // Only stores the id, for onCreate2 and getUserId.
        this.userId = resumeId;
    }

    /**
     * 加载简历详情信息
     * @param resumeId 简历id
     */
    @Override
    protected void loadResumeByUserId(String resumeId){

        // Fetches with getOtherResume and has no doOnSubscribe step, so no loading indicator is
        // shown for it.
        rxManager.add(
                ((MyResumeDetailContract.IModleCreate) model)
                        .getOtherResume(resumeId)
                        .subscribe(ResumeDetailRefreshAction.create(this), ResumeDetailFailureAction.create(this))
        );
    }

    public String getUserId(){

        return userId;
    }

}

/*
 * Presenter for the job-details screen: each request method subscribes to a model call, registers
 * the subscription with rxManager, and routes results through small Action classes back to the
 * matching success or failure method here, which logs and updates the view. loadJobDetail also
 * runs hideLoading when its request is subscribed. startChat goes to IMManager instead of the
 * model.
 */
package com.normero.normero.module.job.job_details;

import android.app.Activity;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.im.IMManager;
import com.common.log.Logger;
import com.google.gson.Gson;

public class JobDetailsPresenter extends JobDetailsContract.Presenter {
    private final static String TAG = "JobDetailsPresenter";

    /**
     * Result of loadJobDetail; the module is always logged as JSON, but it is shown and loading
     * ended only when a view is present.
     */
    void onReceivedResumeListSuccess(JobDetailsModule data){
        Logger.e(TAG,"getReceivedResumeList ："+new Gson().toJson(data));
        if(view != null) {
            view.showJobDetail(data);
            view.hideLoading();
        }
    }

    /**
     * Loading is ended before logging, so a failed detail fetch still clears the view's loading
     * state.
     */
    void onReceivedResumeListFailed(Throwable throwable){
        if(view != null) {
            view.hideLoading();
        }
        Logger.e(TAG,"getReceivedResumeList ,失败",throwable);
    }
    /**
     * Runs through doOnSubscribe when loadJobDetail's request starts; with no view it does
     * nothing.
     */
    final void hideLoading(){
        if(view!=null)
            view.showLoading();
    }
    /**
     * Unlike the detail callbacks, the send and collect callbacks below use view without a null
     * check, so they expect a view to be set when they run.
     */
    void onSendResumeSuccess(BaseResponseModel data) {
        Logger.e(TAG,"onSendResume ："+new Gson().toJson(data));
        view.showToast("简历发送成功");
        view.onCollectStateUpdated(true);
    }
    void onSendResumeFailed(Throwable throwable){
        view.onCollectStateUpdated(false);
        Logger.e(TAG,"onSendResume ,失败",throwable);
    }
    void onCollectJobSuccess(BaseResponseModel data) {
        Logger.e(TAG,"onCollectJob ："+new Gson().toJson(data));
        view.onCollectResult(true,"收藏成功");
    }
    void onCollectJobFailed(Throwable throwable){
        Logger.e(TAG,"onCollectJob ,失败",throwable);
        view.onCollectResult(false,"收藏失败");
    }
    void deleteCollectJobSuccess(BaseResponseModel data) {
        Logger.e(TAG,"deleteCollectJob ："+new Gson().toJson(data));
        view.onCancelCollectResult(true,"取消收藏成功");
    }
    void deleteCollectJobFailed(Throwable throwable){
        Logger.e(TAG,"deleteCollectJob ,失败",throwable);
        view.onCancelCollectResult(false,"取消收藏失败");
    }
    /**
     * The job is sent only when the activity is present and not finishing and the module is
     * non-null; otherwise the call is silently ignored.
     */
    @Override
    public void startChat(Activity c, JobDetailsModule module) {
        if(c!=null&&!c.isFinishing()&&module!=null)
            IMManager.sendJobDetailsMessage(c,module);
    }

    @Override
    public void loadJobDetail(String id) {
        // The Action objects hold this presenter, so results come back to its methods rather than
        // to the view directly.
        rxManager.add(model.getJobDetail(id)
                .doOnSubscribe(HideLoadingAction.create(this))
                .subscribe(
                        ReceivedResumeListAction.create(this),
                        ReceivedResumeListErrorAction.create(this)
                ));
    }

    @Override
    public void sendResume(String id) {
        rxManager.add(model.onSendResume(id)
                .subscribe(SendResumeSuccessAction.create(this),SendResumeErrorAction.create(this)));
    }

    @Override
    public void collectJob(String id) {
        rxManager.add(model.onCollectJob(id)
                .subscribe(CollectJobSuccessAction.create(this),CollectJobErrorAction.create(this)));
    }

    @Override
    public void cancelCollectJob(String id) {
        rxManager.add(model.deleteCollectJob(id)
                .subscribe(CancelCollectSuccessAction.create(this),CancelCollectErrorAction.create(this)));
    }
}

/*
 * Handles chat actions for the view. Sending a job detail goes straight to the view. Resume
 * sending and job-list loading subscribe to model observables and register the subscriptions with
 * rxManager. Small action classes receive the results and call back into this class. The resume
 * path clears the view's loading flag on both success and failure, while the job-list path only
 * logs.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.job.model.JobPosition;
import com.google.gson.Gson;

import java.util.ArrayList;

public class IMChatPresenter extends IMChatContract.ChatPresenter {

    private final static String TAG = "IMChatPresenter";

    @Override
    public void sendJobDetail(JobPosition jobPosition) {
        view.showJobDetail(jobPosition);
    }

    @Override
    public void sendResume(String jobId) {
        // The model is cast to IMChatContract.IModleCreate, so an attached model of any other type
        // throws ClassCastException here.
        rxManager.add(
                ((IMChatContract.IModleCreate) model).onSendResume(jobId)
                        .subscribe(
                                SendResumeSuccessAction.create(this),
                                SendResumeErrorAction.create(this)
                        )
        );
    }

    void handleSendResumeSuccess(BaseResponseModel response) {
        com.common.log.Logger.e(TAG, "onSendResume ：" + new Gson().toJson(response));
        view.showToast("简历发送成功");
        view.setLoading(false);
    }

    final void onSendResumeError(Throwable throwable) {
        com.common.log.Logger.e(TAG, "onSendResume ,失败", throwable);
        view.setLoading(false);
    }

    @Override
    public void loadJobList(String userId, String type) {
        rxManager.add(((IMChatContract.IModleCreate) model).getMineCreateJobList(userId, type).subscribe(
                MineJobListSuccessAction.getInstance(),
                MineJobListErrorAction.getInstance())
        );
    }

    /**
     * Only logs the list as JSON; nothing reaches the view.
     */
    static void logMineJobList(ArrayList jobList) {
        com.common.log.Logger.e(TAG, "getMineCreateJobList ：" + new Gson().toJson(jobList));
    }

    static void logMineJobListError(Throwable throwable) {
        com.common.log.Logger.e(TAG, "getMineCreateJobList ,失败", throwable);
    }


}

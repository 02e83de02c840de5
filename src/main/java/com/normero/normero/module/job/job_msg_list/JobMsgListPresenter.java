/*
 * Presenter for the job message list. Most actions build a request on the model, subscribe with
 * small Action classes from this package and register the subscription with rxManager. Those
 * callbacks call the package-private handle methods, which log the outcome and update the view.
 * The static helpers serve the shared stateless callbacks.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.me.job_collect.GetCollectJobListModelCreate;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.common.log.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class JobMsgListPresenter extends JobMsgListContract.JobMsgListPresenterBase{
    private static final String TAG = "JobMsgListPresenter";

    /**
     * Index and size go into the request unchanged. The result and any error are only logged and
     * never reach the view.
     */
    @Override
    public void loadJobs(String index, String size) {
        GetCollectJobListModelCreate create = new GetCollectJobListModelCreate();
        create.index = index;
        create.size = size;
        rxManager.add(model.getCollectJobList(create)
                .subscribe(CollectJobListLogAction.getInstance(), CollectJobErrorLogAction.getInstance()));
    }

    @Override
    public void sendResume(String id) {
        // A raw map whose single post_id entry becomes the request body.
        HashMap map = new HashMap();
        map.put("post_id", id);
        rxManager.add(model.onSendResume(map)
                .subscribe(SendResumeSuccessAction.create(this), SendResumeErrorAction.create(this)));
    }

    /**
     * 收藏职位
     */
    @Override
    public void removeCollect(JobCollectModel model) {
        // this.model is the presenter's data source, and the parameter model is the job. On
        // success onCollectChanged marks the job collected, and on failure it marks it not
        // collected.
        rxManager.add(this.model.onCollectJob(model.id)
                .subscribe(CollectJobSuccessAction.create(this, model),
                        CollectJobErrorAction.create(this, model)
                )
        );
    }

    @Override
    public void collectJob(String id) {
        // Success ends in view.onLoadComplete through SendResumeFinishedAction. Errors only print
        // a stack trace.
        rxManager.add(model.onCollectJob(id)
                .subscribe(SendResumeFinishedAction.create(this), ErrorPrintAction.getInstance()));
    }

    @Override
    public void openDetails(String id) {
        // Does nothing when no view is attached.
        if(view != null) view.openDetails(id);
    }

    /**
     * Static, so the singleton callbacks can use it without holding a presenter.
     */
    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void logCollectJobError(Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败", throwable);
    }

    static void logCollectJobList(ArrayList list) {
        Logger.e(TAG, "onCollectJob ：" + new Gson().toJson(list));
    }

    @Override
    public void cancelCollect(JobCollectModel bean) {
        // Deletes by position_favorite_id, not id. doOnSubscribe shows the loading indicator when
        // the request is subscribed, and both outcomes hide it again.
        rxManager.add(model.deleteCollectJob(bean.position_favorite_id)
                .doOnSubscribe(ShowLoadingAction.create(this))
                .subscribe(DeleteCollectJobSuccessAction.create(this, bean),
                        DeleteCollectJobErrorAction.create(this, bean)));
    }

    void showLoading() {
        view.showLoading();
    }

    void handleCollectJobError(JobCollectModel model, Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败", throwable);
        view.onCollectChanged(model, false);
    }

    void handleCollectJobSuccess(JobCollectModel model, BaseResponseModel baseResponseModel) {
        Logger.e(TAG, "onCollectJob ：" + new Gson().toJson(baseResponseModel));
        view.onCollectChanged(model, true);
    }

    void handleSendResumeSuccess(BaseResponseModel model) {
        Logger.e(TAG, "onSendResume ：" + new Gson().toJson(model));
        view.showMessage("简历发送成功");
    }

    void handleDeleteJobError(JobCollectModel bean, Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败", throwable);
        // On failure the item is reported as still collected, which undoes the cancel in the view.
        view.onCollectChanged(bean, true);
        view.hideLoading();
    }

    void handleDeleteJobSuccess(JobCollectModel bean, BaseResponseModel baseResponseModel) {
        Logger.e(TAG, "onCollectJob ：" + new Gson().toJson(baseResponseModel));
        view.onCollectChanged(bean, false);
        view.hideLoading();
    }

    void handleSendResumeError(Throwable throwable) {
        Logger.e(TAG, "onSendResume ,失败", throwable);
        view.showMessage("简历发送失败");
    }

    void handleSendResumeFinished(BaseResponseModel baseResponseModel) {
        view.onLoadComplete();
    }
}

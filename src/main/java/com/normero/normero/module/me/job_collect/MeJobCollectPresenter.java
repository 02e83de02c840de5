/*
 * Carries out the saved-jobs actions for the view: adding and removing favourites, sending a
 * resume and loading a page. Each method subscribes to an Observable from the model and registers
 * the subscription with rxManager. The success and error actions cast the raw value and call a
 * private handler that logs it and, except for list loading, calls back into the view. Favourite
 * handlers answer with removeItem, whose flag decides whether the row goes, and resume handlers
 * answer with a text message.
 */
package com.normero.normero.module.me.job_collect;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.common.log.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.functions.Action1;

public class MeJobCollectPresenter extends MeJobCollectContract.Presenter {
    private static final String TAG = "MeJobCollectPresenter";
    @Override
    public void showMessage(String id) {
        // Sends a resume for the given position id; both the success and the failure action end in
        // a snackbar message on the view.
        rxManager.add(model.onSendResume(id).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onSendResumeSuccess((BaseResponseModel) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onSendResumeError((Throwable) o);
            }
        }));
    }

    //=================================================收藏职位和取消收藏回调开始=============================================================
    @Override
    public void collectJob(final MeJobCollectModel model) {
        // Adds the favourite by model.id; success goes to onDeleteSuccess (removeItem with true,
        // row kept) and failure to onDeleteError (removeItem with false, row removed).
        rxManager.add(this.model.onCollectJob(model.id).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onDeleteSuccess(model,(BaseResponseModel) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onDeleteError(model,(Throwable) o);
            }
        }));
    }

    /**
     * Reached from cancelCollectJob's success; passing false makes the activity drop the row.
     */
    private void onCollectSuccess(MeJobCollectModel model ,BaseResponseModel o) {
        Logger.e(TAG, "onCollectJob ："+ new Gson().toJson(o));
        view.removeItem(model,false);
    }

    /**
     * Reached from cancelCollectJob's failure; passing true leaves the row in place.
     */
    private void onCollectError(MeJobCollectModel model ,Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败",throwable);
        view.removeItem(model,true);
    }

    private void onDeleteSuccess(MeJobCollectModel model ,BaseResponseModel o) {
        Logger.e(TAG, "onCollectJob ："+ new Gson().toJson(o));
        view.removeItem(model,true);
    }

    private void onDeleteError(MeJobCollectModel model ,Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败",throwable);
        view.removeItem(model,false);
    }
    //=================================================收藏职位和取消收藏回调结束=============================================================





    //=================================================加载职位列表回调开始=============================================================
    @Override
    public void loadCollectJobs(String index,String size) {
        // onListLoaded only logs the result; nothing here forwards the list to the view.
        rxManager.add(this.model.getCollectJobList(index,size).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onListLoaded((ArrayList) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onListError((Throwable) o);
            }
        }));
    }

    private static void onListLoaded(ArrayList o) {
        Logger.e(TAG, "onCollectJob ："+ new Gson().toJson(o));
    }

    static void onListError(Throwable throwable) {
        Logger.e(TAG, "onCollectJob ,失败",throwable);
    }
    //=================================================加载职位列表位结束=============================================================



    @Override
    public void cancelCollectJob(final MeJobCollectModel model) {
        // Removal sends position_favorite_id rather than the position id; success goes to
        // onCollectSuccess and failure to onCollectError.
        rxManager.add(this.model.deleteCollectJob(model.position_favorite_id).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onCollectSuccess(model,(BaseResponseModel) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onCollectError(model,(Throwable) o);
            }
        }));
    }

    //=================================================投递简历回调开始=============================================================
    private void onSendResumeSuccess(BaseResponseModel o) {
        // Gson turns the response into JSON text only for this log line.
        Logger.e(TAG, "onSendResume ："+ new Gson().toJson(o));
        view.showMessage("简历发送成功");
    }

    private void onSendResumeError(Throwable throwable) {
        Logger.e(TAG, "onSendResume ,失败",throwable);
        view.showMessage("简历发送失败");
    }
    //=================================================投递简历回调结束=============================================================

}

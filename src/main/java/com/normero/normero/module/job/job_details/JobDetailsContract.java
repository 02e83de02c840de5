/*
 * Ties together the job detail screen's MVP pieces. Presenter holds the actions for loading,
 * sending a resume, collecting and chat. IModleCreate holds the network calls, each returning an
 * RxJava Observable. View2 holds the callbacks that JobDetailsFragment implements to show results.
 * BasePresenter types the presenter on both IModleCreate and View2.
 */
package com.normero.normero.module.job.job_details;

import android.app.Activity;
import android.support.annotation.StringRes;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import rx.Observable;

public interface JobDetailsContract {

    abstract class Presenter extends BasePresenter<IModleCreate, View2> {

        /**
         * 加载工作详细信息
         */
        public abstract void loadJobDetail(String id);

        /**
         * 发送简历
         */
        public abstract void sendResume(String positionId);

        /**
         *  收藏职位
         */
        public abstract void collectJob(String positionId);

        /**
         * 取消收藏职位
         */
        public abstract void cancelCollectJob(String positionId);

        /**
         * 开始聊天
         */
        public abstract void startChat(Activity activity,JobDetailsModule module);
    }

    /**
     * Implemented by JobDetailsModule, which is also the detail response body, so getJobDetail
     * emits the same type that implements it.
     */
    interface IModleCreate extends BaseModelCreate {

        /**
         * 获取职位详情数据
         */
        public Observable<JobDetailsModule> getJobDetail(String id);

        /**
         * 发送简历
         */
        public Observable<BaseResponseModel> onSendResume(String positionId);

        /**
         *  收藏职位
         */
        public Observable<BaseResponseModel> onCollectJob(String positionId);

        /**
         *  取消收藏职位
         */
        public Observable<BaseResponseModel> deleteCollectJob(String positionId);
    }

    interface View2 extends ProgressView {

        /**
         * 显示职位详细信息
         */
        void showJobDetail(JobDetailsModule module);

        /**
         * 显示提示框
         */
        void showToast(final String msg);

        /**
         * JobDetailsFragment leaves this empty and updates the collect icon in onCollectResult and
         * onCancelCollectResult instead.
         */
        void onCollectStateUpdated(boolean collected);

        void onCollectResult(boolean success,String msg);

        void onCancelCollectResult(boolean success,String msg);

        void showLoading();

        void hideLoading();

        void showToastRes(@StringRes int resId);
    }
}

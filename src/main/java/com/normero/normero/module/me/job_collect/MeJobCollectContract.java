/*
 * Ties the saved-jobs screen together as a model-view-presenter contract. The presenter calls the
 * IModleCreate methods, which return Observables for network work, and pushes results to the View2
 * activity through showMessage and removeItem.
 */
package com.normero.normero.module.me.job_collect;

import android.support.annotation.StringRes;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface MeJobCollectContract {
    interface IModleCreate extends BaseModelCreate{
        //收藏职位
        Observable<BaseResponseModel> onCollectJob(String id);

        //投递简历
        Observable<BaseResponseModel> onSendResume(String id);

        Observable<BaseResponseModel> deleteCollectJob(String id);

        Observable<BaseResponseModel> clearCollectJob();

        //获取收藏职位列表
        Observable<ArrayList<MeJobCollectModel>> getCollectJobList(String index,String size);
    }

    interface View2 extends ProgressView {
        void showMessage(@StringRes int resId);
        void showMessage(String msg);
        /**
         * MeJobCollectActivity removes the row only when isSucess is false; true leaves the list
         * untouched.
         */
        void removeItem(MeJobCollectModel model,boolean isSucess);
    }

    abstract class Presenter extends BasePresenter<MeJobCollectContract.IModleCreate, MeJobCollectContract.View2> {

        /**
         * Despite its name, the implementation sends a resume for the given position id and
         * reports the outcome through the view.
         */
        public abstract void showMessage(String id);

        public abstract void loadCollectJobs(String index,String size);

        public abstract void collectJob(MeJobCollectModel model);

        public abstract void cancelCollectJob(MeJobCollectModel model);

    }
}

/*
 * Contract for the detail screen. The presenter drives a View2 that can show and hide loading,
 * show a CommonDetailModel or null, and bindViews; loadTaskInfo fetches the detail, and loadData
 * runs the plain request.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface CommonDetailContract {

    interface View2 extends ProgressView {
        void bindViews();

        /**
         * The presenter calls this with null when the fetch fails, so implementations must accept
         * null.
         */
        void showDetail(CommonDetailModel detail);

        void showLoading();
        void hideLoading();
    }


    interface Model extends CommonDetailApi, BaseModelCreate {}

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void loadData(String id);

        public abstract void loadTaskInfo(String taskId);
    }
}

/*
 * Sets out the parts of the enterprise list screen. Presenter is an abstract BasePresenter over
 * Model and EnterpriseListView; it loads data from a url, follows or unfollows an enterprise by
 * org id, and opens an enterprise's details. EnterpriseListView holds the calls the presenter
 * makes back into the screen. Model joins the EnterpriseApi calls with BaseModelCreate and is
 * implemented by EnterpriseListModule.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface EnterpriseListContract {

    abstract class Presenter extends BasePresenter<Model, EnterpriseListView> {
        /**
         * 请求数据。
         */
        public abstract void requestData(String url);

        /**
         * 根据企业ID关注自己所感兴趣的企业。
         *
         * @param orgId 企业ID
         */
        public abstract void followEnterprise(String orgId);

        /**
         * 根据企业取消关注
         */
        public abstract void unfollowEnterprise(String orgId);

        /**
         * 查看企业详情
         */
        public abstract void openEnterpriseDetail(EnterpriseModel enterpriseModel);
    }

    interface EnterpriseListView extends ProgressView {

        void onLoadComplete();

        void showMessage(String message);

        void openEnterpriseDetail(EnterpriseModel enterpriseModel);

        void showLoading();

        void hideLoading();
    }

    interface Model extends EnterpriseApi, BaseModelCreate {
    }
}

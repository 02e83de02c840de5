/*
 * Contract for the all-enterprises screen. The presenter refreshes and loads enterprises, follows
 * and unfollows by org id, and handles row clicks. The view shows the list, the loading state, the
 * empty state and messages, applies follow changes and opens job vacancies. Model combines
 * EnterpriseAllService with BaseModelCreate for the presenter.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface EnterpriseAllListContract {

    abstract class AbstractEnterpriseAllListPresenter extends BasePresenter<Model, EnterpriseAllListView> {
        public abstract void refresh();

        public abstract void loadEnterprises(String s);

        public abstract void follow(String orgId);

        public abstract void unfollow(String orgId);

        public abstract void onEnterpriseClick(EnterpriseModel bean);
    }

    interface EnterpriseAllListView extends ProgressView {
        void showEnterprises(ArrayList<EnterpriseAllModel> result);

        void showEmpty();

        void showLoading();

        void hideLoading();

        void openJobVacant(EnterpriseModel bean);

        void showMessage(String string);

        /**
         * isFollow is a String, and the fragment copies it unchanged into is_follow.
         */
        void updateFollowState(String orgId, String isFollow);
    }

    interface Model extends EnterpriseAllService, BaseModelCreate {

    }
}

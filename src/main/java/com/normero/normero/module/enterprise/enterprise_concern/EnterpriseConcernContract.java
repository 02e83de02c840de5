/*
 * Groups the screen's three roles: the view the fragment implements, a model that merges the API
 * calls with BaseModelCreate so EnterpriseConcernModule serves as both, and the abstract presenter
 * typed on the two, which EnterpriseConcernPresenter fills in.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface EnterpriseConcernContract {

    interface EnterpriseConcernView extends ProgressView {

        void showEmpty();
        void openDetail(EnterpriseModel item);
        void showMessage(String message);
        void removeItem(EnterpriseConcernModel element);

        public void showLoading();
        public void hideLoading();
   }

    interface Model extends EnterpriseConcernApi, BaseModelCreate {
    }

    abstract class EnterpriseConcernBasePresenter extends BasePresenter<Model,EnterpriseConcernView> {
        /**
         * Called from a list row's follow button with that row's data.
         */
        public abstract void unfollow(EnterpriseConcernModel element);
        public abstract void openDetail(EnterpriseModel item);
        public abstract void requestUrl(String url);
    }
}

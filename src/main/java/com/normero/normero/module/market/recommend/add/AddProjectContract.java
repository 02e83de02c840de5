/*
 * Ties the add-project screen together in MVP form: a presenter typed with Model and
 * AddProjectView loads a detail, submits and deletes projects, and reports each outcome through
 * the view.
 */
package com.normero.normero.module.market.recommend.add;

import com.normero.normero.module.market.common.detail.CommonDetailModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface AddProjectContract {

    /**
     * Loading ends in showDetail or showEmpty. A submit ends in hideLoading (created) or
     * showMessage (failed).
     */
    interface AddProjectView extends ProgressView {
        void showDetail(CommonDetailModel obj);

        void showMessage(String msg);

        void showEmpty();

        void showSubmitSuccess();

        void showLoading();

        void hideLoading();
    }

    /**
     * Model combines the AddProjectApi endpoints with BaseModelCreate and is the model type the
     * presenter is built with.
     */
    interface Model extends AddProjectApi, BaseModelCreate {
    }

    /**
     * Concrete presenters must implement load, submit and delete.
     */
    public static abstract class AddProjectPresenter extends BasePresenter<Model, AddProjectView> {
        public abstract void loadDetail(String str);
        public abstract void submitProject(String str, String str2, ArrayList<String> arrayList, ArrayList<String> arrayList2);
        public abstract void deleteProject(String id_user);

    }
}

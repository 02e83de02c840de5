/*
 * Joins the add screen's MVP pieces: the model is both the Retrofit interface and a
 * BaseModelCreate, and the presenter pairs that model with a View2 whose only callback of its own
 * is hideLoading.
 */
package com.normero.normero.module.market.common.add;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface AddCommonContract {

    interface View2 extends ProgressView {
        void hideLoading();
    }


    interface Model extends AddCommonApi, BaseModelCreate {}

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void loadData(String id);
    }
}

/*
 * Groups the about feature's MVP types: the presenter works over Model and View2, and Model reuses
 * FunAboutApi's request so a model implementation exposes the endpoint directly.
 */
package com.normero.normero.module.fun.about;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface FunAboutContract {

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void requestAbout(String aboutId);
    }

    interface View2 extends ProgressView {
        void showContent();
    }

    interface Model extends FunAboutApi, BaseModelCreate {

    }
}

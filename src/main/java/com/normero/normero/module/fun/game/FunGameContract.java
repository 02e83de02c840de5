/*
 * Ties the game screen's MVP pieces together: the model is the API plus BaseModelCreate, the view
 * adds a message hook to ProgressView, and the presenter base is typed on both and must implement
 * requestData.
 */
package com.normero.normero.module.fun.game;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface FunGameContract {

    interface Model extends FunGameApi, BaseModelCreate{
    }

    interface FunGameView extends ProgressView {

        void showMessage(String msg);
    }

    abstract class  FunGamePresenter extends BasePresenter<FunGameContract.Model,FunGameContract.FunGameView> {
        public abstract void requestData(String id);
    }
}

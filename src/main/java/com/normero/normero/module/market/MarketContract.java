/*
 * Ties the market screen's MVP pieces together. The model gets the endpoint from MarketApi plus
 * the BaseModelCreate contract. The view is a progress-capable screen that opens detail and add
 * pages, dials numbers and reports login state. The abstract presenter, typed on both, forwards
 * those same actions to the view.
 */
package com.normero.normero.module.market;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface MarketContract {

    interface Model extends MarketApi,BaseModelCreate {
    }

    interface MarketView extends ProgressView {
        void openCommonDetail(String tid);
        void openAddProject(String tid);
        void resetView();
        void callPhone(String tel);
        /**
         * Only the view can run the login check, so the presenter and the list rows ask through
         * this.
         */
        boolean isLoginMissing();
    }
    abstract class AbstractMarketPresenter extends BasePresenter<Model,MarketView> {
        public abstract void loadTasks(String city);
        public abstract void openCommonDetail(String tid);
        public abstract void openAddProject(String tid);
        public abstract void callPhone(String tel);
        public abstract boolean isLoginMissing();
    }
}

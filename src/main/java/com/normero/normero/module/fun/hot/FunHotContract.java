/*
 * Defines the hot joke screen's MVP contract. The model inherits the HotApi calls, and the view
 * shows messages and joke lists and answers a login check. The presenter base adds praise and
 * unpraise with a PraiseCallback, a load of the current list and a paging flag.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface FunHotContract {

    interface Model extends HotApi, BaseModelCreate {
    }

    interface FunHotView extends ProgressView {

        void showMessage(String msg);

        void showJokes(final ArrayList<FunHotModel> datas);

        boolean ensureLoggedIn();
    }

    abstract class  FunHotPresenter extends BasePresenter<FunHotContract.Model, FunHotContract.FunHotView> {
        public abstract void requestData(String id);
        public abstract void praise(String joke_id, PraiseCallback callback);
        public abstract void unpraise(String joke_id, PraiseCallback callback);
        public abstract void loadNowJokes();
        public abstract boolean canLoadMore();
    }
}

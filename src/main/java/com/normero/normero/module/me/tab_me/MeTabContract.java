/*
 * MVP contract for the Me tab: the presenter exposes two load triggers, the model supplies the
 * matching Observables, and the view receives the results.
 */
package com.normero.normero.module.me.tab_me;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import rx.Observable;

public interface MeTabContract {
    public interface MeTabView extends ProgressView {
        void showResumeCompletion(MeTabModel data);
        /**
         * The presenter calls this after storing fresh user info and on every resume, so the view
         * can redraw its profile header.
         */
        void onStop2();
    }
    public static abstract class MeTabBasePresenter extends BasePresenter<MeTabContract.IModleCreate,MeTabContract.MeTabView>{
        public abstract void loadResumeCompletion();
        public abstract void loadUserInfo();
    }

    public interface IModleCreate extends BaseModelCreate {
        Observable<MeTabModel> getResumeCompletion();
        Observable<UserInfo> getUserInfoFromHttp();
    }
}

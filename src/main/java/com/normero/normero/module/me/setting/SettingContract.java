/*
 * Ties the settings screen together: IModleCreate updates the public flag and fetches the resume,
 * SettingView shows the flag, and Presenter joins both through BasePresenter's model and view type
 * parameters.
 */
package com.normero.normero.module.me.setting;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.mvp.lib.base.BaseModelCreate;

import rx.Observable;

public interface SettingContract {
    interface IModleCreate extends BaseModelCreate {
        Observable<BaseResponseModel> onIsResumePublic(boolean isPublic);
        Observable<ResumeDetailModel> getCurrentUserResume();
    }

    interface SettingView extends com.normero.mvp.lib.base.ProgressView {
        void showResumePublic(boolean isPublic);
    }

    abstract class Presenter extends com.normero.mvp.lib.base.BasePresenter<IModleCreate, SettingView> {
        abstract void setResumePublic(boolean isPublic);
        protected abstract void loadResume();
    }
}

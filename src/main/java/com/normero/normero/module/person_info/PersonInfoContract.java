/*
 * MVP contract for the person-information screen. The Presenter loads, updates and follows by user
 * id, and View2 receives the results, messages and loading state. Model combines PersonInfoApi
 * with BaseModelCreate, so one model type carries both.
 */
package com.normero.normero.module.person_info;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface PersonInfoContract {

    abstract class  Presenter extends BasePresenter<Model, View2>
    {
        public abstract void loadPersonInfo(String userId);
        public abstract void updatePersonInfo(String userId,String content);
        public abstract void followUser(String userId);
    }

    interface Model extends PersonInfoApi,BaseModelCreate {
    }

    interface View2 extends ProgressView {
        //显示个人信息
        void showPersonInfo(PersonInfoModel data);
        //显示消息
        void showMessage(String message);
        //显示加载动画
        void showLoading(boolean isShow);
        //显示关注状态
        void showFollowState(boolean follow);

        void onRefreshComplete();

        void showEmptyView() ;
    }
}

/*
 * Presenter for the all-enterprises screen. Each action subscribes to one Model call, registers
 * the subscription with rxManager and reports the outcome to the view. refresh loads the
 * letter-grouped list and hands it to showEnterprises. unfollow posts the institution_id to the
 * follow endpoint and sets the row's state to "1" on success. loadEnterprises posts it to the
 * unfollow endpoint and sets "0".
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 所有企业列表
 */
public class EnterpriseAllListPresenter extends EnterpriseAllListContract.AbstractEnterpriseAllListPresenter {


    /*********************************** 网络请求数据回调 ***********************************/

    private void onEnterprisesLoaded(ArrayList<EnterpriseAllModel> entModels) {
        ((EnterpriseAllListContract.EnterpriseAllListView) view).showEnterprises(entModels);
    }

    /*********************************** 按钮点击事件 ***********************************/

    @Override
    public void onEnterpriseClick(EnterpriseModel data) {
        // The null check drops the click when no view is attached.
        if (view != null) {
            view.openJobVacant(data);
        }
    }


    /*********************************** 网络请求 ******************************/

    @Override
    public void follow(String user_id_data) {
        // On success this only calls showEmpty. Errors are just printed, and no loading indicator
        // is shown or hidden.
        rxManager.add(((EnterpriseAllListContract.Model) model).request(user_id_data)
                .subscribe(this::onRequestSuccess, EnterpriseAllListPresenter::logRequestError));
    }

    private void onRequestSuccess(BaseResponseModel response) {
        view.showEmpty();
    }

    static void logRequestError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void unfollow(String user_id_data) {
        final String tempUserId = user_id_data;
        // The id goes into the body under institution_id, and tempUserId keeps it for the success
        // callback so the view can locate the row.
        HashMap<String, String> map = new HashMap<>();
        map.put("institution_id", user_id_data);
        view.showLoading();
        rxManager.add(((EnterpriseAllListContract.Model) model).followEnterprise(map)
                .subscribe(data -> onFollowSuccess(tempUserId, data), this::onFollowError));
    }

    final void onFollowSuccess(String tempUserId, BaseResponseModel data) {
        view.hideLoading();
        // "1" is one of the values the view holder treats as followed.
        view.updateFollowState(tempUserId, "1");
        view.showMessage("关注成功");
    }

    final void onFollowError(Throwable e) {
        view.hideLoading();
        view.showMessage("关注失败");
    }

    @Override
    public void loadEnterprises(String user_id_data) {
        final String tempUserId = user_id_data;
        HashMap<String, String> map = new HashMap<>();
        map.put("institution_id", user_id_data);
        view.showLoading();
        // Loading is shown before subscribing and hidden in both callbacks, so every outcome
        // clears it.
        rxManager.add(((EnterpriseAllListContract.Model) model).unfollowEnterprise(map)
                .subscribe(data -> onUnfollowSuccess(tempUserId, data), this::onUnfollowError));
    }

    final void onUnfollowSuccess(String tempUserId, BaseResponseModel data) {
        view.hideLoading();
        view.updateFollowState(tempUserId, "0");
        view.showMessage("取消关注成功");
    }

    private void onUnfollowError(Throwable e) {
        view.hideLoading();
        view.showMessage("取消关注失败");
    }

    @Override
    public void refresh() {


        rxManager.add(((EnterpriseAllListContract.Model) model).listWithLetter()
                .subscribe(this::onEnterprisesLoaded, EnterpriseAllListPresenter::logError));
    }

    static void logError(Throwable error) {
        error.printStackTrace();
    }
}

/*
 * Presenter for the enterprise list: it builds request maps, starts calls through the model and
 * adds each subscription to rxManager. Results come back through small Action1 classes that call
 * the package-private on* methods here, which update the view. Follow and unfollow show loading
 * before the call and hide it on both success and error.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class EnterpriseListPresenter extends EnterpriseListContract.Presenter {

    @Override
    public void requestData(String url) {
        // A failed request goes to the shared ErrorLogAction, which only prints the stack trace,
        // so the view gets no onLoadComplete in that case.
        rxManager.add(((EnterpriseListContract.Model) model).request(url)
                .subscribe(RequestSuccessAction.newInstance(this), ErrorLogAction.getInstance()));
    }

    void onRequestSuccess(BaseResponseModel responseModel) {
        view.onLoadComplete();
    }

    @Override
    public void openEnterpriseDetail(EnterpriseModel model) {
        if (this.view != null) {
            this.view.openEnterpriseDetail(model);
        }
    }

    @Override
    public void followEnterprise(String institutionId) {
        // The body carries one key, institution_id, and unfollowEnterprise sends the same shape to
        // its own endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("institution_id", institutionId);
        view.showLoading();
        rxManager.add(((EnterpriseListContract.Model) model).followEnterprise(map)
                .subscribe(FollowSuccessAction.newInstance(this), FollowErrorAction.newInstance(this)));
    }

    void onFollowSuccess(BaseResponseModel response) {
        view.hideLoading();
        view.showMessage("关注成功");
    }

    void onFollowError(Throwable throwable) {
        view.hideLoading();
        view.showMessage("关注失败");
    }

    @Override
    public void unfollowEnterprise(String institutionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("institution_id", institutionId);
        view.showLoading();
        rxManager.add(((EnterpriseListContract.Model) model).unfollowEnterprise(map)
                .subscribe(UnfollowSuccessAction.newInstance(this), UnfollowErrorAction.newInstance(this)));
    }

    void onUnfollowSuccess(BaseResponseModel response) {
        view.hideLoading();
        view.showMessage("取消关注成功");
    }

    void onUnfollowError(Throwable throwable) {
        view.hideLoading();
        view.showMessage("取消关注失败");
    }

}

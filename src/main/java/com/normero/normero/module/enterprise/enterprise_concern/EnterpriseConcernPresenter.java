/*
 * Turns view actions into API calls, and every subscription goes into rxManager. unfollow sends
 * the enterprise id and shows the loading dialog; on success or failure it hides the dialog and
 * reports the outcome, and on success it also removes the row. openDetail and requestUrl forward
 * results to the view.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class EnterpriseConcernPresenter extends EnterpriseConcernContract.EnterpriseConcernBasePresenter {

    /*
    * 详情
    * */
    @Override
    public void openDetail(EnterpriseModel item) {
        if(view != null) {
            view.openDetail(item);
        }
    }

    private static void logError(Throwable e){
        e.printStackTrace();
    }

    final void onUnfollowSuccess(EnterpriseConcernModel data,BaseResponseModel model) {
        view.hideLoading();
        view.showMessage("取消关注成功");
        view.removeItem(data);
    }

    final void onUnfollowError(Throwable e) {
        view.hideLoading();
        view.showMessage("取消关注失败");
    }

    /*
    * 取消关注企业
    * */
    @Override
    public void unfollow(EnterpriseConcernModel data) {
        HashMap params = new HashMap();
        // The server takes the enterprise's org_id under the key institution_id.
        params.put("institution_id",data.org_id);

        // Shown before subscribing, so a response that arrives at once still hides a dialog that
        // is already up.
        view.showLoading();
        // Inside the lambda, model is the server response and shadows the model field that made
        // the call.
        rxManager.add(model.unfollowEnterprise(params).subscribe(model -> onUnfollowSuccess(data,model),
                error -> onUnfollowError(error)));
    }

    private void onRequestSuccess(BaseResponseModel model) {
        view.showEmpty();
    }

    @Override
    public void requestUrl(String url) {
        rxManager.add(model.request(url).subscribe(model -> onRequestSuccess(model)
                ,error -> logError(error)));
    }
}

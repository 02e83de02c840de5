/*
 * Requests about data through the model; responses go through ResponseAction to the private
 * onResponse, and errors through the shared ErrorAction to the static onError.
 */
package com.normero.normero.module.fun.about;

import com.normero.mvp.lib.base.BaseResponseModel;

public class FunAboutPresenter extends FunAboutContract.Presenter {

    @Override
    public void requestAbout(String aboutId) {
        rxManager.add(
                model.request(aboutId)
                        .subscribe(ResponseAction.create(this), ErrorAction.getInstance())
        );
    }

    /**
     * The response body is not read; any successful emission just tells the view to show content.
     */
    private void onResponse(BaseResponseModel responseModel) {
        view.showContent();
    }

    // Lets the response action reach the private handler.
    static void dispatchResponse(FunAboutPresenter presenter, BaseResponseModel responseModel) {
        presenter.onResponse(responseModel);
    }

    static void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}

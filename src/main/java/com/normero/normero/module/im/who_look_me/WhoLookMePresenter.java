/*
 * Sends a contact request through the model and reports the outcome to the view as true or false.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.Gson;

import rx.functions.Action1;

public class WhoLookMePresenter extends WhoLookMeContract.AddContactPresenter {

  private static final String TAG = "WhoLookMePresenter";

  private void onAddContactSuccess(BaseResponseModel baseResponseModel) {
    com.common.log.Logger.e(TAG, "onAddContact ：" + new Gson().toJson(baseResponseModel));
    // The view is checked because the response can arrive while no view is set.
    if (view != null) {
      view.showAddContactResult(true);
    }
  }

  private void onAddContactError(Throwable e) {
    com.common.log.Logger.e(TAG, "onAddContact,失败", e);
    if (view != null) {
      view.showAddContactResult(false);
    }
  }

  @Override
  public void addContact(String contactId, String content) {
    // The subscription is kept in rxManager. The first callback takes the response and the second
    // takes any error.
    rxManager.add(model.onAddContact(contactId, content)
            .subscribe((Action1<BaseResponseModel>) baseResponseModel -> {
                      onAddContactSuccess(baseResponseModel);
                    },
                    (Action1<Throwable>) throwable -> {
                      onAddContactError(throwable);
                    }));
  }
}

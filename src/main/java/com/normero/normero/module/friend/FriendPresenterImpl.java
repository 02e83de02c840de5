/*
 * Subscribes to the model's friend request and keeps the subscription in rxManager. Any successful
 * response goes to the view's onLoggedOut without being read, and errors are printed.
 */
package com.normero.normero.module.friend;

import com.normero.mvp.lib.base.BaseResponseModel;

public class FriendPresenterImpl extends FriendContract.FriendPresenter {


    @Override
    public void requestFriends(String userId) {
        rxManager.add(model.request(userId).subscribe(this::handleResponse, FriendPresenterImpl::handleError));
    }

    private void handleResponse(BaseResponseModel response) {
        view.onLoggedOut();
    }

    static void handleError(Throwable e) {
        e.printStackTrace();
    }
}

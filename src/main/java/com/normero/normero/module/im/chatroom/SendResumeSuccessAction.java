/*
 * Success callback for one resume send, bound to the subscribing presenter. It casts the emission
 * to BaseResponseModel and passes it to handleSendResumeSuccess, which logs it, shows a toast and
 * clears loading.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SendResumeSuccessAction implements Action1 {

    private final IMChatPresenter presenter;

    private SendResumeSuccessAction(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(IMChatPresenter presenter) {
        return new SendResumeSuccessAction(presenter);
    }

    private static Action1 wrap(IMChatPresenter presenter) {
        return new SendResumeSuccessAction(presenter);
    }

    @Override
    public void call(Object model) {
        presenter.handleSendResumeSuccess((BaseResponseModel)model);
    }

}

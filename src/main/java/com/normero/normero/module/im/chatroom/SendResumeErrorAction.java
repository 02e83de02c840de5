/*
 * Error callback for one resume send, holding the presenter that subscribed. The failure goes to
 * its onSendResumeError, which logs it and clears the loading state.
 */
package com.normero.normero.module.im.chatroom;

import rx.functions.Action1;

final class SendResumeErrorAction implements Action1 {

    private final IMChatPresenter presenter;

    private SendResumeErrorAction(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(IMChatPresenter presenter) {
        return new SendResumeErrorAction(presenter);
    }

    private static Action1 wrap(IMChatPresenter presenter) {
        return new SendResumeErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onSendResumeError((Throwable)throwable);
    }

}

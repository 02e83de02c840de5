/*
 * Shared, stateless error handler for the job-list subscription. It casts the emission to
 * Throwable and passes it to IMChatPresenter's static logger.
 */
package com.normero.normero.module.im.chatroom;

import rx.functions.Action1;

final class MineJobListErrorAction implements Action1 {

    private static final MineJobListErrorAction INSTANCE = new MineJobListErrorAction();

    private MineJobListErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        IMChatPresenter.logMineJobListError((Throwable)throwable);
    }

}

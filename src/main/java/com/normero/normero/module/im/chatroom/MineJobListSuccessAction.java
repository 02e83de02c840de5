/*
 * Shared, stateless success handler for the job-list subscription. It casts the emission to a raw
 * ArrayList, so any other type throws ClassCastException, and it only logs.
 */
package com.normero.normero.module.im.chatroom;

import java.util.ArrayList;

import rx.functions.Action1;

final class MineJobListSuccessAction implements Action1 {

    private static final MineJobListSuccessAction INSTANCE = new MineJobListSuccessAction();

    private MineJobListSuccessAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object model) {
        IMChatPresenter.logMineJobList((ArrayList)model);
    }

}

/*
 * Shared singleton callback that, like ResultAction, casts each emitted value to BaseResponseModel
 * and passes it to JokePresenter.onUnlikeResponse.
 */
package com.normero.normero.module.joke;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SuccessAction implements Action1 {

    private static final SuccessAction INSTANCE = new SuccessAction();

    private SuccessAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object responseBody) {
        JokePresenter.onUnlikeResponse((BaseResponseModel) responseBody);
    }
}

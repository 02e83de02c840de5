/*
 * Shared singleton RxJava callback that casts each emitted value to BaseResponseModel and passes
 * it to JokePresenter's static onUnlikeResponse.
 */
package com.normero.normero.module.joke;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResultAction implements Action1 {

    private static final ResultAction INSTANCE = new ResultAction();

    private ResultAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        JokePresenter.onUnlikeResponse((BaseResponseModel) result);
    }
}

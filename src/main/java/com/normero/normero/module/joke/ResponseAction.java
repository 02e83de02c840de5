/*
 * Per-presenter RxJava callback made by of(): each emitted value is cast to BaseResponseModel and
 * handed to that presenter's onLikeResponse.
 */
package com.normero.normero.module.joke;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResponseAction implements Action1 {

    private final JokePresenter presenter;

    private ResponseAction(JokePresenter view) {
        this.presenter = view;
    }

    public static Action1 of(JokePresenter view) {
        return new ResponseAction(view);
    }

    private static Action1 create(JokePresenter view) {
        return new ResponseAction(view);
    }

    @Override
    public void call(Object baseResponseModel) {
        presenter.onLikeResponse((BaseResponseModel) baseResponseModel);
    }
}

/*
 * Success handler for a like request: the emitted value is cast to BaseResponseModel and passed,
 * with the PraiseCallback bound through create, to the static FunHotPresenterImpl.onLikeSuccess;
 * one instance per request keeps each response tied to its own callback.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class HotPraiseSuccessAction implements Action1 {
    private final PraiseCallback callback;

    private HotPraiseSuccessAction(PraiseCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PraiseCallback callback) {
        return new HotPraiseSuccessAction(callback);
    }

    @java.lang.Override
    public void call(Object o) {
        FunHotPresenterImpl.onLikeSuccess(callback, (BaseResponseModel) o);
    }
}

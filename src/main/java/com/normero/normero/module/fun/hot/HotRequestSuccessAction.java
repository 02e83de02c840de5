/*
 * Success handler for an unlike request: the emitted value is cast to BaseResponseModel and
 * passed, with the PraiseCallback bound at create time, to the static
 * FunHotPresenterImpl.onUnlikeSuccess; any other value type fails the cast.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class HotRequestSuccessAction implements Action1 {
    private final PraiseCallback callback;

    private HotRequestSuccessAction(PraiseCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PraiseCallback callback) {
        return new HotRequestSuccessAction(callback);
    }

    @java.lang.Override
    public void call(Object o) {
        FunHotPresenterImpl.onUnlikeSuccess(callback, (BaseResponseModel) o);
    }
}

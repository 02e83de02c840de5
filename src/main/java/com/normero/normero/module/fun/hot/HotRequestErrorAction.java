/*
 * Error handler for an unlike request: each emitted Throwable goes, together with the
 * PraiseCallback bound at create time, to the static FunHotPresenterImpl.onUnlikeFailure.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;

import rx.functions.Action1;

final class HotRequestErrorAction implements Action1 {
    private final PraiseCallback callback;

    private HotRequestErrorAction(PraiseCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PraiseCallback callback) {
        return new HotRequestErrorAction(callback);
    }

    @java.lang.Override
    public void call(Object o) {
        FunHotPresenterImpl.onUnlikeFailure(callback, (Throwable) o);
    }
}

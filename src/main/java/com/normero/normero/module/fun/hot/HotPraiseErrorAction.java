/*
 * Error handler for a like request: each emitted Throwable goes, with the PraiseCallback bound at
 * create time, to the static FunHotPresenterImpl.onLikeFailure, so the failure reaches that
 * request's caller.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;

import rx.functions.Action1;

final class HotPraiseErrorAction implements Action1 {
    private final PraiseCallback callback;

    private HotPraiseErrorAction(PraiseCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PraiseCallback callback) {
        return new HotPraiseErrorAction(callback);
    }

    @java.lang.Override
    public void call(Object o) {
        FunHotPresenterImpl.onLikeFailure(callback, (Throwable) o);
    }
}

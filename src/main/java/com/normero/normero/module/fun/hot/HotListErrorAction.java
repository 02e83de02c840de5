/*
 * Lets an RxJava subscription report a list-load error: each emitted value is cast to Throwable
 * and passed to the presenter's onJokesError.
 */
package com.normero.normero.module.fun.hot;

import rx.functions.Action1;

final class HotListErrorAction implements Action1 {
    private final FunHotPresenterImpl presenter;

    private HotListErrorAction(FunHotPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FunHotPresenterImpl presenter) {
        return new HotListErrorAction(presenter);
    }

    @java.lang.Override
    public void call(Object o) {
        presenter.onJokesError((Throwable) o);
    }
}

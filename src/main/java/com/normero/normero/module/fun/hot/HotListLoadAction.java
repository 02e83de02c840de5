/*
 * Hands each list emitted by an RxJava subscription to the presenter's onJokesLoaded; because
 * Action1 is raw, the cast checks only ArrayList at runtime, not its element type.
 */
package com.normero.normero.module.fun.hot;

import java.util.ArrayList;

import rx.functions.Action1;

final class HotListLoadAction implements Action1 {
    private final FunHotPresenterImpl presenter;

    private HotListLoadAction(FunHotPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FunHotPresenterImpl presenter) {
        return new HotListLoadAction(presenter);
    }

    @java.lang.Override
    public void call(Object o) {
        presenter.onJokesLoaded((ArrayList<FunHotModel>) o);
    }
}

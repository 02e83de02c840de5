/*
 * Receives the result of a like or unlike: FunPresenter calls one of these per request.
 */
package com.normero.normero.module.fun;

public interface PraiseCallback {
    void onLikeSuccess();

    void onLikeError();

    void onUnlikeSuccess();

    void onUnlikeError();
}

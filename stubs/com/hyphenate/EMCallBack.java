/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): the result callback of login, logout and
 * other one-shot calls. The stand-in calls it on the caller's thread before the call returns.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}

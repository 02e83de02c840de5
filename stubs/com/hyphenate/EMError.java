/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): the error codes that the stand-in reports
 * through EMCallBack.onError and EMConnectionListener.onDisconnected.
 */
package com.hyphenate;

public final class EMError {

    /** An orderly end: the signed-in user logged out. */
    public static final int NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    /** Login with an empty user name. */
    public static final int INVALID_USER_NAME = 101;
    /** Sending while no user is signed in. */
    public static final int USER_NOT_LOGIN = 201;
    /** The same account signed in elsewhere: this session is over. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** The account was removed on the server: this session is over. */
    public static final int USER_REMOVED = 207;

    private EMError() {
    }
}

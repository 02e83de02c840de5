/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): told when the IM session starts (login) and
 * when it ends (logout, or the server closing it, see EMClient.disconnect).
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    /**
     * @param error an EMError code: NO_ERROR after a logout, USER_LOGIN_ANOTHER_DEVICE or
     *              USER_REMOVED when the server ended the session.
     */
    void onDisconnected(int error);
}

/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the IM session. There is no IM server
 * and no account list: login opens the session of the given user name (the password is not
 * checked), logout ends it and empties the chat manager's store. Results come through the
 * EMCallBack before the call returns; connection listeners hear each start and end.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The signed-in user's IM name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** True while a user is signed in, connected or not. */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** True while a user is signed in and the session has not been dropped (see disconnect). */
    public boolean isConnected() {
        return currentUser != null && connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Signs username in. Another signed-in user is logged out first (their conversations go);
     * the same user signing in again just reconnects and keeps the conversations.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            }
            return;
        }
        String name = username.trim();
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(name)) {
                endSession();
            }
            currentUser = name;
            connected = true;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Ends the session and empties the conversation store. unbindToken would unbind the push token
     * in the real SDK; the stand-in has none.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        boolean wasSignedIn;
        synchronized (this) {
            wasSignedIn = currentUser != null;
            endSession();
        }
        if (wasSignedIn) {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(EMError.NO_ERROR);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken) {
        logout(unbindToken, null);
    }

    /**
     * Stand-in hook: the server drops the session with an EMError code. The user stays signed in
     * but is no longer connected (a login of the same user reconnects); the listeners hear
     * onDisconnected(error). USER_LOGIN_ANOTHER_DEVICE and USER_REMOVED mean the session is over,
     * which the IM helper answers by logging out and opening the login screen.
     */
    public void disconnect(int error) {
        synchronized (this) {
            if (currentUser == null || !connected) {
                return;
            }
            connected = false;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    private void endSession() {
        currentUser = null;
        connected = false;
        chatManager.clear();
    }
}

/*
 * Stand-in for the IM chat library (com.geolo.im.api): the signed-in user's own display name and
 * avatar URL, as the chat shows them. Kept for the session; IMHelper.logout clears them.
 */
package com.geolo.im.api;

public class UserProfileManager {

    private volatile String currentUserNick;
    private volatile String currentUserAvatar;

    public void setCurrentUserNick(String nick) {
        this.currentUserNick = nick;
    }

    public String getCurrentUserNick() {
        return currentUserNick;
    }

    public void setCurrentUserAvatar(String avatar) {
        this.currentUserAvatar = avatar;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    void reset() {
        currentUserNick = null;
        currentUserAvatar = null;
    }
}

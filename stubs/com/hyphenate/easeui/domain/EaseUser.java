/*
 * Stand-in for EaseUI (com.hyphenate.easeui.domain): what the chat UI shows for one IM user, the
 * display name and the avatar URL. b() is the name the app's code uses for the avatar getter.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The display name; the user name when no nick is set. */
    public String getNick() {
        return nick == null || nick.isEmpty() ? username : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /** The avatar URL, or null. */
    public String getAvatar() {
        return avatar;
    }

    /** The avatar URL, or null (the app's name for getAvatar). */
    public String b() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "EaseUser{" + username + ", " + nick + ", " + avatar + "}";
    }
}

/*
 * Stand-in for the IM chat library (com.geolo.im.api): the Application base class through which
 * the app hands the library its callbacks. onCreate initialises the IM (IMHelper.init), which
 * takes the eight callbacks from the getters below once; the library's parts then ask them:
 * the conversation list (top conversations, display names, row clicks), chat opening (the chat
 * fragment), leaving a chat that was the task's only screen (the home activity) and an IM session
 * that ended on the server's side (the login activity). A getter left returning null turns that
 * part off: the library falls back as each IMHelper method says.
 */
package com.geolo.im.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public class DemoApplication extends Application {

    /** A tap on a row of the conversation list. */
    public interface IMConversationListItemClickListenter {
        void onConversationClick(Context context, EMConversation conversation);
    }

    /**
     * Makes a new chat fragment; the library gives it its arguments (IMHelper.EXTRA_USER_ID,
     * IMHelper.EXTRA_CHAT_TYPE and the extras passed to IMHelper.startChat) and hosts it.
     * null: chat is not available.
     */
    public interface ImGetChatFragmentCallBack {
        Fragment getChatFragment();
    }

    /** The app's home screen, opened when a chat that was the task's only screen closes. */
    public interface IMGetHomeActivityCallBack {
        Class<? extends Activity> getHomeActivity();
    }

    /** The app's login screen, opened when the IM session ends on the server's side. */
    public interface IMGetLoginActivityCallBack {
        Class<? extends Activity> getLoginActivity();
    }

    /**
     * Conversation ids pinned to the top of the conversation list, in this order; they are
     * listed even before they hold a message.
     */
    public interface ImGetTopConversationItem {
        List<String> getTopConversationIds();
    }

    /** The avatar URL of an IM user, or null when unknown. */
    public interface IMGetUserAvatarCallBack {
        String getUserAvatar(String username);
    }

    /** The display name of an IM user, or null when unknown (the IM name is shown then). */
    public interface ImGetUserNickNameCallBack {
        String getUserNickName(String username);
    }

    /**
     * The display name of a system account (one whose conversation carries notices), or null
     * when username is not one. Asked before ImGetUserNickNameCallBack.
     */
    public interface IMSystemNicknameCallBack {
        String getSystemNickname(String username);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IMHelper.getInstance().init(this);
    }

    public IMConversationListItemClickListenter getImConversationListItemClickListenter() {
        return null;
    }

    public ImGetChatFragmentCallBack getImGetChatFragmentCallBack() {
        return null;
    }

    public IMGetHomeActivityCallBack getImGetHomeActivityCallBack() {
        return null;
    }

    public IMGetLoginActivityCallBack getImGetLoginActivityCallBack() {
        return null;
    }

    public ImGetTopConversationItem getImGetTopConversationItem() {
        return null;
    }

    public IMGetUserAvatarCallBack getImGetUserAvatarCallBack() {
        return null;
    }

    public ImGetUserNickNameCallBack getImGetUserNickNameCallBack() {
        return null;
    }

    public IMSystemNicknameCallBack getImSystemNicknameCallBack() {
        return null;
    }
}

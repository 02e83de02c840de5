/*
 * Stand-in for the IM chat library (com.geolo.im.api): the library's entry point over the
 * Hyphenate stand-in (com.hyphenate.chat.EMClient). It holds the app's callbacks (taken from
 * DemoApplication at init), the alert settings, the signed-in user's profile, and does what the
 * library's screens need: sign in and out, display names and avatars, top conversations, opening
 * a chat (hosted by ui.ChatActivity with the app's chat fragment), going home or to login.
 * When a message arrives it sounds and vibrates as the settings say; when the server ends the
 * session (EMClient.disconnect with USER_LOGIN_ANOTHER_DEVICE or USER_REMOVED) it logs out and
 * opens the app's login screen.
 */
package com.geolo.im.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.geolo.im.api.ui.ChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IMHelper {

    /** Chat fragment argument: the IM name of the other side. */
    public static final String EXTRA_USER_ID = "userId";
    /** Chat fragment argument: the chat type, CHATTYPE_SINGLE. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;

    static final String CHAT_UNAVAILABLE = "聊天暂不可用";

    /** Alerts closer together than this are merged into one. */
    private static final long ALERT_INTERVAL_MS = 1000;

    private static final IMHelper INSTANCE = new IMHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private Context context;
    private IMSettingModel model;
    private long lastAlertTime;

    private DemoApplication.IMConversationListItemClickListenter conversationClickListener;
    private DemoApplication.ImGetChatFragmentCallBack chatFragmentCallBack;
    private DemoApplication.IMGetHomeActivityCallBack homeActivityCallBack;
    private DemoApplication.IMGetLoginActivityCallBack loginActivityCallBack;
    private DemoApplication.ImGetTopConversationItem topConversationCallBack;
    private DemoApplication.IMGetUserAvatarCallBack userAvatarCallBack;
    private DemoApplication.ImGetUserNickNameCallBack userNickNameCallBack;
    private DemoApplication.IMSystemNicknameCallBack systemNicknameCallBack;

    private final EMMessageListener alertListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            alertNewMessage();
        }
    };

    private final EMConnectionListener sessionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) {
                logout(false, null);
                startLogin(context);
            }
        }
    };

    private IMHelper() {
    }

    public static IMHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sets up the IM for this application; later calls for the same application do nothing. When
     * the application is a DemoApplication its eight callbacks are taken here.
     */
    public synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == this.context) {
            return;
        }
        this.context = app;
        this.model = new IMSettingModel(app);
        EMClient.getInstance().init(app);
        EMClient.getInstance().chatManager().addMessageListener(alertListener);
        EMClient.getInstance().addConnectionListener(sessionListener);
        if (app instanceof DemoApplication) {
            DemoApplication callbacks = (DemoApplication) app;
            conversationClickListener = callbacks.getImConversationListItemClickListenter();
            chatFragmentCallBack = callbacks.getImGetChatFragmentCallBack();
            homeActivityCallBack = callbacks.getImGetHomeActivityCallBack();
            loginActivityCallBack = callbacks.getImGetLoginActivityCallBack();
            topConversationCallBack = callbacks.getImGetTopConversationItem();
            userAvatarCallBack = callbacks.getImGetUserAvatarCallBack();
            userNickNameCallBack = callbacks.getImGetUserNickNameCallBack();
            systemNicknameCallBack = callbacks.getImSystemNicknameCallBack();
        }
    }

    /** The application context given to init, or null before init. */
    public Context getContext() {
        return context;
    }

    /** The alert settings, or null before init. */
    public IMSettingModel getModel() {
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Signs username into the IM (see EMClient.login); callback may be null. */
    public void login(String username, String password, EMCallBack callback) {
        EMClient.getInstance().login(username, password, callback);
    }

    /**
     * Signs the IM user out: the session, its conversations and the profile go. callback, when
     * not null, hears onSuccess.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        userProfileManager.reset();
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** The signed-in IM name, or null. */
    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The ids the app pins to the top of the conversation list, in order; never null. */
    public List<String> getTopConversationIds() {
        List<String> ids = topConversationCallBack == null ? null : topConversationCallBack.getTopConversationIds();
        return ids == null ? Collections.<String>emptyList() : new ArrayList<>(ids);
    }

    /** The system account's display name, or null when username is not a system account. */
    public String getSystemNickname(String username) {
        return systemNicknameCallBack == null || username == null ? null : systemNicknameCallBack.getSystemNickname(username);
    }

    /**
     * The name shown for username: a system account's name, else (for the signed-in user) the
     * profile's nick, else the app's nickname for it, else username itself.
     */
    public String getDisplayName(String username) {
        if (username == null) {
            return "";
        }
        String name = getSystemNickname(username);
        if (TextUtils.isEmpty(name) && username.equals(getCurrentUser())) {
            name = userProfileManager.getCurrentUserNick();
        }
        if (TextUtils.isEmpty(name) && userNickNameCallBack != null) {
            name = userNickNameCallBack.getUserNickName(username);
        }
        return TextUtils.isEmpty(name) ? username : name;
    }

    /** The avatar URL of username (the profile's for the signed-in user), or null. */
    public String getAvatar(String username) {
        if (username == null) {
            return null;
        }
        String avatar = null;
        if (username.equals(getCurrentUser())) {
            avatar = userProfileManager.getCurrentUserAvatar();
        }
        if (TextUtils.isEmpty(avatar) && userAvatarCallBack != null) {
            avatar = userAvatarCallBack.getUserAvatar(username);
        }
        return TextUtils.isEmpty(avatar) ? null : avatar;
    }

    /** What the chat shows for username: display name and avatar; null for a null name. */
    public EaseUser getUserInfo(String username) {
        if (username == null) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNick(getDisplayName(username));
        user.setAvatar(getAvatar(username));
        return user;
    }

    /**
     * A row of the conversation list was tapped: the app's click listener decides; without one
     * the chat with that conversation opens.
     */
    public void onConversationClick(Context context, EMConversation conversation) {
        if (context == null || conversation == null) {
            return;
        }
        if (conversationClickListener != null) {
            conversationClickListener.onConversationClick(context, conversation);
        } else {
            startChat(context, conversation.conversationId(), null);
        }
    }

    /** A new chat fragment from the app, or null when chat is not available. */
    public Fragment newChatFragment() {
        return chatFragmentCallBack == null ? null : chatFragmentCallBack.getChatFragment();
    }

    /**
     * Opens the chat with username in ui.ChatActivity; extras go to the chat fragment's
     * arguments. When the app gives no chat fragment, shows the toast "聊天暂不可用" and returns
     * false.
     */
    public boolean startChat(Context context, String username, Bundle extras) {
        if (context == null || TextUtils.isEmpty(username)) {
            return false;
        }
        if (newChatFragment() == null) {
            Toast.makeText(context, CHAT_UNAVAILABLE, Toast.LENGTH_SHORT).show();
            return false;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_USER_ID, username);
        intent.putExtra(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Opens the app's home screen; false when the app names none. */
    public boolean startHome(Context context) {
        return startActivity(context, homeActivityCallBack == null ? null : homeActivityCallBack.getHomeActivity());
    }

    /** Opens the app's login screen; false when the app names none. */
    public boolean startLogin(Context context) {
        return startActivity(context, loginActivityCallBack == null ? null : loginActivityCallBack.getLoginActivity());
    }

    private static boolean startActivity(Context context, Class<? extends Activity> activity) {
        if (context == null || activity == null) {
            return false;
        }
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Sound and vibration for new messages, as the settings allow. */
    private void alertNewMessage() {
        IMSettingModel settings = model;
        Context app = context;
        if (settings == null || app == null || !settings.getSettingMsgNotification()) {
            return;
        }
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (now - lastAlertTime < ALERT_INTERVAL_MS) {
                return;
            }
            lastAlertTime = now;
        }
        try {
            if (settings.getSettingMsgVibrate()) {
                Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
                }
            }
        } catch (RuntimeException e) {
            // No VIBRATE permission or no vibrator: the message is still delivered.
        }
        try {
            if (settings.getSettingMsgSound()) {
                Ringtone tone = RingtoneManager.getRingtone(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (tone != null) {
                    tone.play();
                }
            }
        } catch (RuntimeException e) {
            // No notification sound available: the message is still delivered.
        }
    }
}

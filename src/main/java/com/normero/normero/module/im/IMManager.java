package com.normero.normero.module.im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.home.HomeActivity;
import com.normero.normero.module.im.chatroom.ChatFragment;
import com.normero.normero.module.im.chatroom.IMChatConstants;
import com.normero.normero.module.im.pending_matters.PendingMattersActivity;
import com.normero.normero.module.im.resume_status.ResumeStatusActivity;
import com.normero.normero.module.im.who_look_me.WhoLookMeActivity;
import com.normero.normero.module.job.job_details.JobDetailsModule;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.geolo.im.api.DemoApplication;
import com.geolo.im.api.IMHelper;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's side of the IM library: keeps the IM signed in as the stored user (by ring_id),
 * remembers the names and avatars of the users the app has shown, and gives the library the
 * callbacks that NormeroApplication hands over (the nested providers below).
 */
public class IMManager {

    /**
     * IM names of the system accounts. Their conversations carry notices, not chat: pending
     * contact requests, who viewed me, resume status. They are pinned to the top of the
     * conversation list in this order.
     */
    public static final String SYSTEM_PENDING_MATTERS = "pending_matters";
    public static final String SYSTEM_WHO_LOOK_ME = "who_look_me";
    public static final String SYSTEM_RESUME_STATUS = "resume_status";

    private static final Map<String, String> SYSTEM_NAMES = new LinkedHashMap<>();

    static {
        SYSTEM_NAMES.put(SYSTEM_PENDING_MATTERS, "待处理事项");
        SYSTEM_NAMES.put(SYSTEM_WHO_LOOK_ME, "谁看过我");
        SYSTEM_NAMES.put(SYSTEM_RESUME_STATUS, "简历状态");
    }

    /**
     * UserInfo keeps the signed-in user in this preferences file; every change of it (login,
     * profile refresh, logout) brings the IM along. A store of the same value is not a change,
     * so a finished login (LoginStatusEvent 0) brings it along too.
     */
    private static final String USER_PREFS = "SP_ShareData";

    /** Names and avatars by ring_id, filled by updateEaseUser. */
    private static final Map<String, EaseUser> users = new ConcurrentHashMap<>();

    /** Held here because SharedPreferences keeps its listeners only weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener userWatcher;
    private static Context watchedContext;
    private static LoginWatcher loginWatcher;

    /**
     * Signs the IM in as the stored user, and from now on follows that user: a stored user signs
     * in (or switches) the IM, a cleared one signs it out. A new application (tests make one per
     * test) is followed instead of the last. Needs IMHelper.init to have run, which
     * DemoApplication.onCreate does.
     */
    public static synchronized void init() {
        Context context = IMHelper.getInstance().getContext();
        if (context == null) {
            return;
        }
        if (watchedContext != context) {
            watchedContext = context;
            userWatcher = (prefs, key) -> syncSignedInUser(context);
            context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(userWatcher);
            if (loginWatcher != null) {
                SafeEventBus.getInstance().unregister(loginWatcher);
            }
            SafeEventBus.getInstance().register(loginWatcher = new LoginWatcher(context));
        }
        syncSignedInUser(context);
    }

    /**
     * Opens the chat with user (by ring_id), remembering the user's name and avatar for the chat
     * and the conversation list. A user without ring_id cannot be chatted with.
     */
    public static void startChat(Context context, UserInfo user) {
        if (context == null || user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.ring_id)) {
            Toast.makeText(context, "该用户暂不能聊天", Toast.LENGTH_SHORT).show();
            return;
        }
        Context app = IMHelper.getInstance().getContext();
        if (app != null) {
            syncSignedInUser(app);
        }
        updateEaseUser(user.ring_id, user.user_img, user.user_name);
        IMHelper.getInstance().startChat(context, user.ring_id, null);
    }

    /**
     * Asks the HR who posted the job about it (by ring_id): sends them the job as a job card (the
     * text 职位内容 with the job's JSON, see IMChatConstants) and opens the chat, which gets the
     * job (ChatFragment.JOB_DETAIL_ARG) for its send-resume bar. A poster without ring_id cannot
     * be chatted with.
     */
    public static void sendJobDetailsMessage(Activity activity, JobDetailsModule module) {
        if (activity == null || module == null) {
            return;
        }
        UserInfo user = module.create_user_info;
        if (user == null || TextUtils.isEmpty(user.ring_id)) {
            startChat(activity, user);
            return;
        }
        Context app = IMHelper.getInstance().getContext();
        if (app != null) {
            syncSignedInUser(app);
        }
        updateEaseUser(user.ring_id, user.user_img, user.user_name);
        if (module.position_detail != null) {
            EMMessage message = EMMessage.createTxtSendMessage("职位内容", user.ring_id);
            message.setAttribute(IMChatConstants.KEY_IS_RESUME, true);
            message.setAttribute(IMChatConstants.KEY_JOB_JSON, new Gson().toJson(module.position_detail));
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        Bundle extras = new Bundle();
        extras.putString(ChatFragment.JOB_DETAIL_ARG, new Gson().toJson(module));
        IMHelper.getInstance().startChat(activity, user.ring_id, extras);
    }

    /**
     * Remembers the name and avatar shown for ringId. An empty name or avatar keeps the one
     * remembered before.
     */
    public static void updateEaseUser(String ringId, String avatar, String name) {
        if (TextUtils.isEmpty(ringId)) {
            return;
        }
        EaseUser old = users.get(ringId);
        EaseUser user = new EaseUser(ringId);
        user.setNick(!TextUtils.isEmpty(name) ? name : old == null ? null : old.getNick());
        user.setAvatar(!TextUtils.isEmpty(avatar) ? avatar : old == null ? null : old.getAvatar());
        users.put(ringId, user);
    }

    public static boolean isSystemAccount(String username) {
        return username != null && SYSTEM_NAMES.containsKey(username);
    }

    private static synchronized void syncSignedInUser(Context context) {
        UserInfo user = UserInfo.getInstance(context);
        IMHelper helper = IMHelper.getInstance();
        if (user == null || TextUtils.isEmpty(user.ring_id)) {
            if (helper.isLoggedIn()) {
                helper.logout(true, null);
            }
            return;
        }
        if (!user.ring_id.equals(helper.getCurrentUser())) {
            // The stand-in IM keeps no passwords: the ring_id opens the session.
            helper.login(user.ring_id, "", null);
        }
        updateEaseUser(user.ring_id, user.user_img, user.user_name);
        helper.getUserProfileManager().setCurrentUserNick(user.user_name);
        helper.getUserProfileManager().setCurrentUserAvatar(user.user_img);
    }

    /** The stored user when username is theirs, else null. */
    private static UserInfo signedInUser(String username) {
        Context context = IMHelper.getInstance().getContext();
        UserInfo user = context == null ? null : UserInfo.getInstance(context);
        return user != null && username != null && username.equals(user.ring_id) ? user : null;
    }

    /** Follows the account flow's end: LoginStatusEvent 0 is posted after a login and a logout. */
    static final class LoginWatcher {
        private final Context context;

        LoginWatcher(Context context) {
            this.context = context;
        }

        @Subscribe
        public void onLoginStatus(LoginStatusEvent event) {
            if (event != null && event.getCommond() == 0) {
                syncSignedInUser(context);
            }
        }
    }

    public static class ConversationClickListener implements DemoApplication.IMConversationListItemClickListenter {
        @Override
        public void onConversationClick(Context context, EMConversation conversation) {
            String id = conversation.conversationId();
            if (isSystemAccount(id)) {
                // The system conversations open their own screens.
                if (SYSTEM_PENDING_MATTERS.equals(id)) {
                    PendingMattersActivity.start(context);
                } else if (SYSTEM_WHO_LOOK_ME.equals(id)) {
                    WhoLookMeActivity.start(context);
                } else {
                    ResumeStatusActivity.start(context);
                }
                conversation.markAllMessagesAsRead();
                return;
            }
            IMHelper.getInstance().startChat(context, id, null);
        }
    }

    public static class ChatFragmentProvider implements DemoApplication.ImGetChatFragmentCallBack {
        @Override
        public Fragment getChatFragment() {
            return ChatFragment.newInstance();
        }
    }

    public static class HomeActivityProvider implements DemoApplication.IMGetHomeActivityCallBack {
        @Override
        public Class<? extends android.app.Activity> getHomeActivity() {
            return HomeActivity.class;
        }
    }

    public static class LoginActivityProvider implements DemoApplication.IMGetLoginActivityCallBack {
        @Override
        public Class<? extends android.app.Activity> getLoginActivity() {
            return LoginActivity.class;
        }
    }

    /** The system conversations go on top. */
    public static class TopConversationFilter implements DemoApplication.ImGetTopConversationItem {
        @Override
        public List<String> getTopConversationIds() {
            return Collections.unmodifiableList(new ArrayList<>(SYSTEM_NAMES.keySet()));
        }
    }

    public static class UserAvatarProvider implements DemoApplication.IMGetUserAvatarCallBack {
        @Override
        public String getUserAvatar(String username) {
            UserInfo me = signedInUser(username);
            if (me != null && !TextUtils.isEmpty(me.user_img)) {
                return me.user_img;
            }
            EaseUser user = username == null ? null : users.get(username);
            return user == null ? null : user.getAvatar();
        }
    }

    public static class UserNicknameProvider implements DemoApplication.ImGetUserNickNameCallBack {
        @Override
        public String getUserNickName(String username) {
            UserInfo me = signedInUser(username);
            if (me != null && !TextUtils.isEmpty(me.user_name)) {
                return me.user_name;
            }
            EaseUser user = username == null ? null : users.get(username);
            // EaseUser falls back to the user name when no nick is set; that is "unknown" here.
            return user == null || user.getNick().equals(username) ? null : user.getNick();
        }
    }

    /** The display names of the system accounts. */
    public static class SystemMessageProvider implements DemoApplication.IMSystemNicknameCallBack {
        @Override
        public String getSystemNickname(String username) {
            return username == null ? null : SYSTEM_NAMES.get(username);
        }
    }
}

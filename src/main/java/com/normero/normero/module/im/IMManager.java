package com.normero.normero.module.im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.job.job_details.JobDetailsModule;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.geolo.im.api.DemoApplication;
import com.geolo.im.api.IMHelper;
import com.google.common.eventbus.Subscribe;
import com.hyphenate.chat.EMConversation;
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
     * Opens the chat with the HR who posted the job (by ring_id). The job card itself joins with
     * the chat screen (im, layer 6); until then only the chat is opened.
     */
    public static void sendJobDetailsMessage(Activity activity, JobDetailsModule module) {
        if (module == null) {
            return;
        }
        startChat(activity, module.create_user_info);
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
                // The system conversations open their own screens once module/im joins the
                // build: PendingMattersActivity, WhoLookMeActivity, ResumeStatusActivity
                // .start(context), then conversation.markAllMessagesAsRead().
                return;
            }
            IMHelper.getInstance().startChat(context, id, null);
        }
    }

    public static class ChatFragmentProvider implements DemoApplication.ImGetChatFragmentCallBack {
        @Override
        public Fragment getChatFragment() {
            return null; // chatroom.ChatFragment is not in the build yet; a later issue returns it here.
        }
    }

    public static class HomeActivityProvider implements DemoApplication.IMGetHomeActivityCallBack {
        @Override
        public Class<? extends android.app.Activity> getHomeActivity() {
            return null; // home.HomeActivity is not in the build yet; a later issue returns it here.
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

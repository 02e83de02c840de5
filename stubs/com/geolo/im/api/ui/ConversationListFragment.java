/*
 * Stand-in for the IM chat library (com.geolo.im.api.ui): the list of the signed-in user's
 * conversations, each row with the other side's display name, the last message, its time and
 * the unread count. The app's pinned conversations (DemoApplication.ImGetTopConversationItem)
 * come first, in the app's order, even while empty; the others follow, newest message first
 * (conversations without messages are left out). Names come from IMHelper.getDisplayName. A tap
 * goes to IMHelper.onConversationClick. The list refreshes when a message is sent or arrives,
 * when the session starts or ends, on resume and on refresh(). Signed out, it offers the login
 * screen. Views are built in code.
 */
package com.geolo.im.api.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ConversationListFragment extends Fragment {

    static final String EMPTY_TEXT = "暂无会话";
    static final String SIGNED_OUT_TEXT = "未登录，点击登录";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EMConversation> conversations = new ArrayList<>();
    private final Set<String> topIds = new HashSet<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private ListView listView;
    private TextView emptyView;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnMainThread();
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            refreshOnMainThread();
        }

        @Override
        public void onDisconnected(int error) {
            refreshOnMainThread();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = adapter.getItem(position);
            IMHelper.getInstance().onConversationClick(getActivity(), conversation);
        });
        root.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyView.setOnClickListener(v -> {
            if (!IMHelper.getInstance().isLoggedIn()) {
                IMHelper.getInstance().startLogin(getActivity());
            }
        });
        root.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        mainHandler.removeCallbacksAndMessages(null);
        listView = null;
        emptyView = null;
        super.onDestroyView();
    }

    /** Reloads the conversations and redraws the list; call on the main thread. */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            refreshOnMainThread();
            return;
        }
        conversations.clear();
        topIds.clear();
        boolean signedIn = IMHelper.getInstance().isLoggedIn();
        if (signedIn) {
            conversations.addAll(loadConversations(topIds));
        }
        if (emptyView != null) {
            emptyView.setText(signedIn ? EMPTY_TEXT : SIGNED_OUT_TEXT);
        }
        adapter.notifyDataSetChanged();
    }

    /** The conversations as the list shows them now, top ones first. */
    public List<EMConversation> getShownConversations() {
        return Collections.unmodifiableList(new ArrayList<>(conversations));
    }

    private void refreshOnMainThread() {
        mainHandler.post(this::refresh);
    }

    private static List<EMConversation> loadConversations(Set<String> topIdsOut) {
        EMChatManager chatManager = EMClient.getInstance().chatManager();
        List<EMConversation> result = new ArrayList<>();
        for (String id : IMHelper.getInstance().getTopConversationIds()) {
            EMConversation conversation = chatManager.getConversation(id, true);
            if (conversation != null && topIdsOut.add(id)) {
                result.add(conversation);
            }
        }
        List<EMConversation> others = new ArrayList<>();
        for (Map.Entry<String, EMConversation> entry : chatManager.getAllConversations().entrySet()) {
            if (!topIdsOut.contains(entry.getKey()) && entry.getValue().getLastMessage() != null) {
                others.add(entry.getValue());
            }
        }
        Collections.sort(others, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        result.addAll(others);
        return result;
    }

    static String describe(EMMessage message) {
        if (message == null) {
            return "";
        }
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    /** "HH:mm" today, "MM-dd" this year, "yyyy-MM-dd" before. */
    static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private final class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews row = convertView == null ? new RowViews(parent.getContext()) : (RowViews) convertView.getTag();
            row.bind(getItem(position));
            return row.root;
        }
    }

    /** One row: initial badge, name and last message, time and unread count. */
    private final class RowViews {
        final LinearLayout root;
        final TextView badge;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;
        final GradientDrawable badgeBackground = new GradientDrawable();

        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(context, 12), dp(context, 10), dp(context, 12), dp(context, 10));
            root.setMinimumHeight(dp(context, 64));
            root.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setTag(this);

            badge = new TextView(context);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            badgeBackground.setShape(GradientDrawable.OVAL);
            badge.setBackground(badgeBackground);
            root.addView(badge, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));

            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(dp(context, 12), 0, dp(context, 8), 0);
            name = singleLine(context, 16, Color.BLACK);
            message = singleLine(context, 14, Color.GRAY);
            middle.addView(name);
            middle.addView(message);
            root.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = singleLine(context, 12, Color.GRAY);
            unread = new TextView(context);
            unread.setGravity(Gravity.CENTER);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setMinWidth(dp(context, 18));
            unread.setPadding(dp(context, 4), 0, dp(context, 4), 0);
            GradientDrawable unreadBackground = new GradientDrawable();
            unreadBackground.setColor(Color.rgb(0xF0, 0x3C, 0x3C));
            unreadBackground.setCornerRadius(dp(context, 9));
            unread.setBackground(unreadBackground);
            right.addView(time);
            LinearLayout.LayoutParams unreadParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 18));
            unreadParams.topMargin = dp(context, 6);
            unreadParams.gravity = Gravity.END;
            right.addView(unread, unreadParams);
            root.addView(right, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(EMConversation conversation) {
            String id = conversation.conversationId();
            String displayName = IMHelper.getInstance().getDisplayName(id);
            name.setText(displayName);
            badge.setText(TextUtils.isEmpty(displayName) ? "" : displayName.substring(0, 1));
            badgeBackground.setColor(topIds.contains(id) ? Color.rgb(0xF0, 0xA0, 0x30) : Color.rgb(0x5B, 0x9B, 0xD5));

            EMMessage last = conversation.getLastMessage();
            message.setText(describe(last));
            time.setText(last == null ? "" : formatTime(last.getMsgTime()));

            int count = conversation.getUnreadMsgCount();
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private static TextView singleLine(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}

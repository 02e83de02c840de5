/*
 * Stand-in for EaseUI (com.hyphenate.easeui.ui.EaseChatFragment, obfuscated ui.b_2; its helper
 * interface EaseChatFragmentHelper is b_2.a_2): the chat screen with one other user, to be
 * subclassed by the app. The layout is the app's: EaseUI's layout "ease_fragment_chat", which the
 * app overrides (res/layout/ease_fragment_chat.xml) to add its own views; it must hold an
 * EaseTitleBar, an EaseChatMessageList and an EaseChatInputMenu. The arguments are the chat
 * activity's extras (com.geolo.im.api.IMHelper.EXTRA_USER_ID, EXTRA_CHAT_TYPE and the app's own),
 * read in onActivityCreated, which then calls initView() and setUpView().
 * initView finds the views and calls registerExtendMenuItem() (the place for subclasses to add
 * items to inputMenu, with extendMenuItemClickListener, which hands a tap to the helper's
 * onExtendMenuItemClick). setUpView titles the bar with the other side's display name, points
 * 返回 at the activity's back, opens the conversation (read while shown) in the message list with
 * the helper's row provider, and follows the conversation: messages that arrive show at once, a
 * sent message's status change updates its row. 发送 sends the typed text through sendMessage,
 * which lets the helper add attributes (onSetSendMessageAttributes), sends it through the chat
 * manager and shows it. Row taps go to the helper (onMessageBubbleClick, onMessageBubbleLongClick).
 */
package com.hyphenate.easeui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.geolo.im.api.IMHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.a.j;

import java.util.List;

public class b_2 extends Fragment {

    /** EaseChatFragmentHelper: what the app adds to the chat. */
    public interface a_2 {
        /** A message is about to be sent: add its attributes. */
        void onSetSendMessageAttributes(EMMessage message);

        /** The chat's details (group chats; the stand-in has single chats only, so never called). */
        void onEnterToChatDetails();

        /** An avatar was tapped (the stand-in's rows show none, so never called). */
        void onAvatarClick(String username);

        /** A row was tapped; true: handled, the row does nothing more. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** An item of the extend menu was tapped. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The app's rows, or null. */
        j onSetCustomChatRowProvider();
    }

    /** The chat layout, EaseUI's name for it; the app overrides it. */
    static final String LAYOUT = "ease_fragment_chat";

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    private a_2 chatFragmentHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId().equals(toChatUsername)) {
                    mainHandler.post(b_2.this::showNewMessages);
                    return;
                }
            }
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                mainHandler.post(() -> {
                    if (messageList != null) {
                        messageList.updateMessage(message);
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = inflater.getContext().getResources().getIdentifier(LAYOUT, "layout",
                inflater.getContext().getPackageName());
        if (layout == 0) {
            throw new IllegalStateException("the app has no layout " + LAYOUT);
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        chatType = fragmentArgs.getInt(IMHelper.EXTRA_CHAT_TYPE, IMHelper.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(IMHelper.EXTRA_USER_ID);
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    public void setChatFragmentListener(a_2 chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void initView() {
        View root = getView();
        titleBar = find(root, EaseTitleBar.class);
        messageList = find(root, EaseChatMessageList.class);
        inputMenu = find(root, EaseChatInputMenu.class);
        extendMenuItemClickListener = (itemId, view) -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onExtendMenuItemClick(itemId, view);
            }
        };
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(content -> sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername)));
    }

    /** Adds the extend menu's items; EaseUI's own (photos, location) are not in the stand-in. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        titleBar.setTitle(IMHelper.getInstance().getDisplayName(toChatUsername));
        titleBar.setLeftLayoutClickListener(v -> getActivity().onBackPressed());
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Runs runnable when every permission is granted; otherwise shows error_message. Subclasses
     * ask for the permissions instead (method_mane names what needs them).
     */
    protected void checkPermission(String[] permissions, String error_message, String method_mane, Runnable runnable) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    /** Sends message to the other side (attributes from the helper first) and shows it. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetSendMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void showNewMessages() {
        if (messageList == null || getView() == null) {
            return;
        }
        if (conversation != null && isResumed()) {
            conversation.markAllMessagesAsRead();
        }
        messageList.refreshSelectLast();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget): the chat's message list, the messages of one
 * conversation oldest first, each in a row (widget.chatrow.EaseChatRow): the app's row where its
 * provider (widget.a.j) claims the message, else EaseUI's text row. Rows are reused for messages
 * of their own type. The list reads the conversation again on refresh(). Used in the chat layout
 * as <com.hyphenate.easeui.widget.EaseChatMessageList>.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.a.j;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    /** Taps on the rows. */
    public interface MessageListItemClickListener {
        /** true: handled, the row does nothing more. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    private static final int TYPE_TEXT_SENT = 0;
    private static final int TYPE_TEXT_RECEIVED = 1;

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private List<EMMessage> messages = new ArrayList<>();
    private String toChatUsername;
    private j customRowProvider;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with toChatUsername; customRowProvider may be null. */
    public void init(String toChatUsername, int chatType, j customRowProvider) {
        this.toChatUsername = toChatUsername;
        this.customRowProvider = customRowProvider;
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Reads the conversation again and redraws the rows. */
    public void refresh() {
        EMConversation conversation = toChatUsername == null ? null
                : EMClient.getInstance().chatManager().getConversation(toChatUsername);
        messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** refresh(), then shows the newest message. */
    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    /** Tells the shown rows of message that its status changed. */
    public void updateMessage(EMMessage message) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof EaseChatRow && ((EaseChatRow) child).getMessage() == message) {
                ((EaseChatRow) child).updateView();
            }
        }
    }

    private int customType(EMMessage message) {
        return customRowProvider == null ? 0 : customRowProvider.getCustomChatRowType(message);
    }

    private final class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2 + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            int custom = customType(message);
            if (custom > 0) {
                return TYPE_TEXT_RECEIVED + custom;
            }
            return message.direct() == EMMessage.Direct.SEND ? TYPE_TEXT_SENT : TYPE_TEXT_RECEIVED;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : null;
            if (row == null && customType(message) > 0) {
                row = customRowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = new EaseChatRowText(parent.getContext(), message, position, this);
            }
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    }
}

/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the signed-in user's conversations,
 * held in memory for the session (logout empties them). There is no IM server: sendMessage stores
 * the message in the conversation with its receiver and marks it sent; the other side's messages
 * come in through receiveMessage (the stand-in's delivery entry, used by tests and demos), which
 * stores them unread in the conversation with their sender. Both tell the message listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with username, or null when there is none yet. */
    public EMConversation getConversation(String username) {
        return getConversation(username, false);
    }

    public synchronized EMConversation getConversation(String username, boolean createIfNotExists) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** A copy of all conversations by id, in the order they were first opened. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized void deleteConversation(String username, boolean deleteMessages) {
        EMConversation removed = conversations.remove(username);
        if (removed != null && deleteMessages) {
            removed.clearAllMessages();
        }
    }

    /** Unread messages over all conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends a SEND message: with a user signed in it is stored in the conversation with its
     * receiver and marked SUCCESS; otherwise (or with no receiver) it is marked FAIL and not
     * stored. The listeners hear onMessageChanged either way.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        String to = message.getTo();
        if (message.direct() != EMMessage.Direct.SEND || !client.isLoggedInBefore()
                || to == null || to.isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
        } else {
            message.setStatus(EMMessage.Status.INPROGRESS);
            getConversation(to, true).appendMessage(message);
            message.setStatus(EMMessage.Status.SUCCESS);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message, message.status());
        }
    }

    /**
     * Stand-in hook: delivers a message from the other side (see EMMessage.createTxtReceiveMessage).
     * It is stored, unread, in the conversation with its sender and the listeners hear
     * onMessageReceived. Returns false (nothing stored) while no user is signed in, or for a
     * message that is not a RECEIVE one or has no sender.
     */
    public boolean receiveMessage(EMMessage message) {
        return message != null && receiveMessages(Collections.singletonList(message)) == 1;
    }

    /** Delivers several messages at once, as receiveMessage does; returns how many were stored. */
    public int receiveMessages(List<EMMessage> messages) {
        List<EMMessage> stored = new ArrayList<>();
        if (client.isLoggedInBefore() && messages != null) {
            for (EMMessage message : messages) {
                if (message == null || message.direct() != EMMessage.Direct.RECEIVE
                        || message.getFrom() == null || message.getFrom().isEmpty()) {
                    continue;
                }
                getConversation(message.getFrom(), true).appendMessage(message);
                stored.add(message);
            }
        }
        if (!stored.isEmpty()) {
            List<EMMessage> delivered = Collections.unmodifiableList(stored);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(delivered);
            }
        }
        return stored.size();
    }

    /** Empties the store when the signed-in user leaves. */
    synchronized void clear() {
        conversations.clear();
    }
}

/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): one chat message, with its body, its
 * direction, its send status, its read flag and the string/boolean attributes the app adds (job
 * cards, sender names). A SEND message belongs to the conversation with its receiver, a RECEIVE
 * message to the conversation with its sender.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private long msgTime;
    private volatile Status status;
    private volatile boolean unread;

    private EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body) {
        this.msgId = System.currentTimeMillis() + "-" + SEQUENCE.incrementAndGet();
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
        this.status = direct == Direct.RECEIVE ? Status.SUCCESS : Status.CREATE;
        this.unread = direct == Direct.RECEIVE;
    }

    /**
     * A text message from the signed-in user to username, to be passed to
     * EMClient.getInstance().chatManager().sendMessage.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), username,
                new EMTextMessageBody(content));
    }

    /**
     * Stand-in hook: a text message that username sent to the signed-in user. Deliver it with
     * EMClient.getInstance().chatManager().receiveMessage; it arrives unread.
     */
    public static EMMessage createTxtReceiveMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.RECEIVE, username, EMClient.getInstance().getCurrentUser(),
                new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other side: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** A boolean attribute; "true"/"false" strings count too, anything else gives defaultValue. */
    public synchronized boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        return defaultValue;
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    @Override
    public String toString() {
        return "msg{" + direct + " " + from + "->" + to + " " + body + " " + status + "}";
    }
}

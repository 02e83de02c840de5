/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): told about messages of the signed-in user.
 * Called on the thread that sent or delivered the message; both methods default to doing nothing.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    /** Messages from the other side, already stored in their conversations. */
    default void onMessageReceived(List<EMMessage> messages) {
    }

    /**
     * A message of ours changed; the stand-in calls it when a sent message got its final status
     * (change is the new EMMessage.Status).
     */
    default void onMessageChanged(EMMessage message, Object change) {
    }
}

/*
 * Holds numeric row types for received and sent items, and the message attribute keys for a job
 * card.
 */
package com.normero.normero.module.im.chatroom;

public class IMChatConstants {

    public static final int ITEM_TYPE_RECEIVED = 1;
    public static final int ITEM_TYPE_SENT = 2;

    public static final String KEY_JOB_JSON = "_key_job_json";
    public static final String KEY_IS_RESUME = "is_resume";
}

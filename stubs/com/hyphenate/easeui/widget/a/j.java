/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider, obfuscated
 * widget.a.j): the app's own chat rows. The message list asks it for every message: a type above 0
 * (1..getCustomChatRowTypeCount()) makes the row with getCustomChatRow; 0 keeps EaseUI's row.
 */
package com.hyphenate.easeui.widget.a;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public interface j {

    /** How many row types the app adds. */
    int getCustomChatRowTypeCount();

    /** The app's row type of message, 1..getCustomChatRowTypeCount(); 0 when it is not the app's. */
    int getCustomChatRowType(EMMessage message);

    /** A new row for message (of a type above 0); null leaves it to EaseUI's own row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

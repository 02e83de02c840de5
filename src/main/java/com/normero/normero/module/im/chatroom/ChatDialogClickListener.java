/*
 * Turns a dialog button press into a call on the chat fragment's onJobListConfirm. It passes along
 * the context captured at creation, plus the dialog and the index of the button that was pressed.
 */
package com.normero.normero.module.im.chatroom;

import android.content.Context;
import android.content.DialogInterface;

final class ChatDialogClickListener implements DialogInterface.OnClickListener {

    private final ChatFragment owner;
    private final Context context;

    private ChatDialogClickListener(ChatFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Each call builds a new listener bound to the given fragment and context.
     */
    public static DialogInterface.OnClickListener create(ChatFragment owner, Context context) {
        return new ChatDialogClickListener(owner, context);
    }

    private static DialogInterface.OnClickListener wrap(ChatFragment owner, Context context) {
        return new ChatDialogClickListener(owner, context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onJobListConfirm(context, dialog, which);
    }

}

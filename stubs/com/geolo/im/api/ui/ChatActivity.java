/*
 * Stand-in for the IM chat library (com.geolo.im.api.ui): the screen that hosts a chat. It asks
 * the app for the chat fragment (DemoApplication.ImGetChatFragmentCallBack), gives it the intent's
 * extras as arguments (IMHelper.EXTRA_USER_ID, EXTRA_CHAT_TYPE and the caller's own) and shows it
 * full screen. The conversation counts as read while the chat is shown. Leaving a chat that was
 * the task's only screen opens the app's home screen. Opened through IMHelper.startChat.
 */
package com.geolo.im.api.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.geolo.im.api.IMHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

public class ChatActivity extends FragmentActivity {

    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra(IMHelper.EXTRA_USER_ID);
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            Fragment fragment = IMHelper.getInstance().newChatFragment();
            if (fragment == null) {
                Toast.makeText(this, "聊天暂不可用", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        markConversationRead();
    }

    @Override
    protected void onPause() {
        markConversationRead();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            IMHelper.getInstance().startHome(this);
        }
        super.onBackPressed();
    }

    /** The IM name of the other side. */
    public String getToChatUsername() {
        return toChatUsername;
    }

    private void markConversationRead() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}

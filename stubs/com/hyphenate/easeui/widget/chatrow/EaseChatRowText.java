/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget.chatrow): the row of a text message, the row the
 * message list uses for every message the app's rows leave alone. The text shows in a bubble on
 * the right for a sent message (with 发送失败 under it when sending failed) and on the left, under
 * the sender's display name, for a received one. Views are built in code.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {

    static final String SEND_FAILED = "发送失败";

    private LinearLayout column;
    private TextView nameView;
    private TextView contentView;
    private TextView statusView;
    private GradientDrawable bubble;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameView.setTextColor(Color.GRAY);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(Color.BLACK);
        contentView.setMaxWidth(dp(240));
        contentView.setPadding(dp(10), dp(8), dp(10), dp(8));
        bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(6));
        contentView.setBackground(bubble);
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusView.setTextColor(Color.rgb(0xF0, 0x3C, 0x3C));
        statusView.setText(SEND_FAILED);
        column.addView(nameView);
        column.addView(contentView);
        column.addView(statusView);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        ((LayoutParams) column.getLayoutParams()).gravity = sent ? Gravity.END : Gravity.START;
        column.setGravity(sent ? Gravity.END : Gravity.START);
        column.requestLayout();
        nameView.setText(sent ? "" : IMHelper.getInstance().getDisplayName(message.getFrom()));
        nameView.setVisibility(sent ? GONE : VISIBLE);
        contentView.setText(message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        bubble.setColor(sent ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        bubble.setStroke(1, Color.rgb(0xDD, 0xDD, 0xDD));
        onUpdateView();
    }

    @Override
    protected void onUpdateView() {
        statusView.setVisibility(message.direct() == EMMessage.Direct.SEND
                && message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }

    @Override
    protected void onBubbleClick() {
    }
}

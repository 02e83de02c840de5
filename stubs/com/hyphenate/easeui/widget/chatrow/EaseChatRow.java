/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget.chatrow; obfuscated widget.a.a_2, the callers
 * use this name): one row of the chat's message list. A row is made for one message by
 * EaseChatMessageList (EaseUI's own text row, or the app's rows through widget.a.j) and is set up
 * again for each message it shows when the list reuses it. On top it shows the time when the
 * message is the first or comes more than five minutes after the one before; below, whatever the
 * subclass inflates into the row (onInflatView, then onFindViewById once). A tap on the row is the
 * bubble click: the list's listener decides first, else onBubbleClick. onSetUpView runs for each
 * message the row shows, onUpdateView when the shown message's status changes (see
 * EMMessageListener.onMessageChanged).
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class EaseChatRow extends LinearLayout {

    /** Messages closer than this to the one before share its time stamp. */
    private static final long TIME_STAMP_GAP_MS = 5 * 60 * 1000;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected final TextView timeStampView;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int pad = dp(6);
        setPadding(dp(10), pad, dp(10), pad);

        timeStampView = new TextView(context);
        timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setGravity(Gravity.CENTER);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        onInflatView();
        onFindViewById();

        setOnClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(this.message)) {
                onBubbleClick();
            }
        });
        setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBubbleLongClick(this.message);
            }
            return true;
        });
    }

    /** Shows message (at position of the list) in this row. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        EMMessage previous = null;
        if (position > 0 && adapter != null && adapter.getItem(position - 1) instanceof EMMessage) {
            previous = (EMMessage) adapter.getItem(position - 1);
        }
        boolean stamp = previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_STAMP_GAP_MS;
        timeStampView.setText(stamp ? formatTime(message.getMsgTime()) : "");
        timeStampView.setVisibility(stamp ? VISIBLE : GONE);
        onSetUpView();
    }

    /** The shown message's status changed. */
    public void updateView() {
        onUpdateView();
    }

    /** The message this row shows. */
    public EMMessage getMessage() {
        return message;
    }

    /** Inflates the row's content into this row. */
    protected abstract void onInflatView();

    /** Finds the content's views, once after onInflatView. */
    protected abstract void onFindViewById();

    /** The shown message's status changed. */
    protected abstract void onUpdateView();

    /** Fills the content for the shown message. */
    protected abstract void onSetUpView();

    /** The row was tapped and the list's listener left it to the row. */
    protected abstract void onBubbleClick();

    protected int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm" before. */
    static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

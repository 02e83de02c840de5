/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget): the chat's input bar. A text field, 更多 (shows
 * or hides the extend menu) and 发送 (hands the typed text, when it is not blank, to the
 * ChatInputMenuListener and empties the field). The extend menu holds the items registered with
 * a(...), each an icon over its name; a tap goes to the item's listener with its id. Used in the
 * chat layout as <com.hyphenate.easeui.widget.EaseChatInputMenu>. Views are built in code.
 * Obfuscated names the app's code uses: a(...) registerExtendMenuItem, e() hideExtendMenuContainer.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatInputMenu extends LinearLayout {

    static final String MORE = "更多";
    static final String SEND = "发送";

    /** A tap on an item of the extend menu. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /** The send button's text. */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private final HorizontalScrollView extendMenuContainer;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xFA, 0xFA, 0xFA));
        int pad = dp(6);

        extendMenuContainer = new HorizontalScrollView(context);
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setPadding(pad, pad, pad, pad);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);

        LinearLayout primary = new LinearLayout(context);
        primary.setOrientation(HORIZONTAL);
        primary.setGravity(Gravity.CENTER_VERTICAL);
        primary.setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        editText.setHint("输入消息");
        primary.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView moreButton = button(context, MORE, Color.rgb(0x66, 0x66, 0x66));
        moreButton.setOnClickListener(v -> extendMenuContainer.setVisibility(
                extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        primary.addView(moreButton);
        TextView sendButton = button(context, SEND, Color.rgb(0x3F, 0x51, 0xB5));
        sendButton.setOnClickListener(v -> send());
        primary.addView(sendButton);
        addView(primary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** registerExtendMenuItem: adds an item named name with the icon drawableRes. */
    public void a(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(dp(10), dp(4), dp(10), dp(4));
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        item.addView(icon, new LayoutParams(dp(48), dp(48)));
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        item.addView(label);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item);
    }

    /** registerExtendMenuItem with the name as a string resource. */
    public void a(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        a(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    /** hideExtendMenuContainer. */
    public void e() {
        extendMenuContainer.setVisibility(GONE);
    }

    private void send() {
        String content = editText.getText().toString();
        if (content.trim().isEmpty()) {
            return;
        }
        editText.setText("");
        if (listener != null) {
            listener.onSendMessage(content);
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(10), dp(8), dp(10), dp(8));
        return button;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}

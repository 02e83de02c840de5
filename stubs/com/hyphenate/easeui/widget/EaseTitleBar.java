/*
 * Stand-in for EaseUI (com.hyphenate.easeui.widget): the chat's title bar, a 返回 on the left and
 * the title in the middle, white on the bar's background (the layout's android:background, else
 * dark blue). Used in the chat layout as <com.hyphenate.easeui.widget.EaseTitleBar>. Views are
 * built in code.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {

    static final String BACK = "返回";

    private final TextView leftView;
    private final TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        }
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));

        leftView = new TextView(context);
        leftView.setText(BACK);
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(pad, 0, pad, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, left);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }
}

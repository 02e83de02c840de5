/*
 * Stand-in for the IM chat library (com.geolo.im.api.ui): the voice call screen. The call service
 * of the real library (audio, signalling) is not part of the stand-in: the screen shows whom it
 * calls (extra "username", an IM name, shown by its display name), 正在呼叫… for an outgoing call
 * (extra "isComingCall" false) or 来电 for an incoming one, and 挂断, which ends the screen. The
 * call never connects. Views are built in code.
 */
package com.geolo.im.api.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;

public class VoiceCallActivity extends Activity {

    static final String CALLING = "正在呼叫…";
    static final String INCOMING = "来电";
    static final String HANG_UP = "挂断";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String username = getIntent().getStringExtra("username");
        boolean incoming = getIntent().getBooleanExtra("isComingCall", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));

        TextView nameView = text(IMHelper.getInstance().getDisplayName(username), 24, Color.WHITE);
        root.addView(nameView);
        TextView statusView = text(incoming ? INCOMING : CALLING, 16, Color.LTGRAY);
        root.addView(statusView);

        TextView hangUp = text(HANG_UP, 18, Color.WHITE);
        hangUp.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
        hangUp.setPadding(pad * 2, pad, pad * 2, pad);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad * 4;
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp, params);
        setContentView(root);
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}

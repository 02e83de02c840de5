/*
 * Hosts the settings screen. start launches this activity from any Context. onCreate sets its
 * container layout and loads a new SettingFragment as the root fragment; swipe-back comes from the
 * base class.
 */
package com.normero.normero.module.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.star.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class SettingActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_activity);
        loadRootFragment(R.id.fl_container, SettingFragment.newInstance());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}

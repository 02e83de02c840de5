/*
 * Stand-in for the IM chat library (com.geolo.im.api): the user's message alert switches (show
 * alerts at all, sound, vibration), kept in SharedPreferences so they outlive the process. IMHelper
 * reads them when a message arrives. All three are on until switched off.
 */
package com.geolo.im.api;

import android.content.Context;
import android.content.SharedPreferences;

public class IMSettingModel {

    static final String PREFS_NAME = "im_setting";
    static final String KEY_NOTIFICATION = "msg_notification";
    static final String KEY_SOUND = "msg_sound";
    static final String KEY_VIBRATE = "msg_vibrate";

    private final SharedPreferences prefs;

    public IMSettingModel(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgNotification() {
        return prefs.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean enabled) {
        prefs.edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
    }

    public boolean getSettingMsgSound() {
        return prefs.getBoolean(KEY_SOUND, true);
    }

    public void setSettingMsgSound(boolean enabled) {
        prefs.edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public boolean getSettingMsgVibrate() {
        return prefs.getBoolean(KEY_VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean enabled) {
        prefs.edit().putBoolean(KEY_VIBRATE, enabled).apply();
    }
}

/*
 * Holds the login response and keeps one process-wide copy. The copy is cached in a static field
 * and persisted as JSON in a private preferences file. updateUserBean writes both; getInstance
 * reads the file only while the cache is empty.
 */
package com.normero.lib.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class TicketBean extends BaseResponseModel implements Serializable {

    public String ticket;//登录成功返回ticket
    public String is_new;//登陆返回用户首次登陆 0：否 1：是
    private static TicketBean mInstance;
    private static final String TAG = "TicketBean";

    public static TicketBean getInstance(@NonNull Context context) {
        if (mInstance == null) {
            // Returns null when nothing was saved, or after updateUserBean(null), which stores an
            // empty string.
            String bean = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(TAG, "");
            if (!TextUtils.isEmpty(bean)) {
                mInstance = new GsonBuilder().serializeNulls().create().fromJson(bean, TicketBean.class);
            }
        }
        return mInstance;
    }

    public static void updateUserBean(@NonNull Context context, TicketBean userInfo) {
        // commit writes synchronously, so the JSON is on disk before the cache is replaced.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString(TAG, userInfo == null ? "" : userInfo.toString()).commit();
        mInstance = userInfo;
    }

    public boolean isNewUser() {
        // Only "true" or "1" mark a new user; "0", null or empty give false.
        return TextUtils.isEmpty(is_new)?false:(is_new.equals(String.valueOf(true)) || is_new.equals("1"));
    }

    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }

}

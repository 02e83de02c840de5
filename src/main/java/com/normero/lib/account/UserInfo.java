/*
 * Stores the signed-in user's profile as Gson JSON under one key of a shared preferences file and
 * rebuilds it on request. Unlike TicketBean it keeps no cached instance. Each getInstance call
 * parses a new object, so edits to a returned object persist only when passed to updateUserBean.
 */
package com.normero.lib.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String user_id;
    public String user_img;//用户头像
    public String user_name;//用户名
    public String user_phone;//手机号码
    public String user_sex;//性别
    public String user_type;
    public String service_id;//服务对象id
    public String user_type_name;
    public String account;//账户名
    public String post;//岗位
    public String ring_id;
    public String roleType="false";
    public String sex;
    public String institution_name;
    public String duties_name;

    private static final String Tag = "_UserInfo";

    public synchronized static UserInfo getInstance(Context context) {
        // A missing key, or the empty string written for a null user, both give null.
        String bean = context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE).getString(Tag, null);
        if (!TextUtils.isEmpty(bean)) {
            return new Gson().fromJson(bean, UserInfo.class);
        }
        return null;
    }

    public synchronized static void updateUserBean(Context context, UserInfo userInfo) {
        // apply updates the in-memory preferences at once and the file later, so a following
        // getInstance already sees the new value.
        context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE).edit().putString(Tag, userInfo == null ? "" : userInfo.toString()).apply();
    }

    /***
     * 获取性别: 男/女
     */
    public String getSexName() {
        // Both male checks run before any female check, so sex "female" with user_sex "male" gives
        // the male label. When neither field holds "male" or "female", the result is also the male
        // label.
        if (sex != null && sex.equals("male")) {
            return "男";
        } else if (user_sex != null && user_sex.equals("male")) {
            return "男";
        }
        if (sex != null && sex.equals("female")) {
            return "女";
        } else if (user_sex != null && user_sex.equals("female")) {
            return "女";
        }
        return "男";
    }

    public boolean isHR() {
        // "hr" or "0" mark an HR user; an empty user_type gives false.
        return TextUtils.isEmpty(user_type)?false:(user_type.equals("hr") || user_type.equals("0"));
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Helpers for request parameters: the stored login ticket, the installed version code, and
 * conversion of a string map to JSON object text, with the "include" entry kept out of the JSON
 * and read separately through getIncludeParam.
 */
package com.normero.normero.module.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.normero.normero.NormeroApplication;
import com.normero.lib.account.TicketBean;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

public class ApiParams {

    public static String getTicket() {
        // Yields "" when the application instance or TicketBean is missing or the ticket is empty,
        // so callers never receive null.
        if (NormeroApplication.getInstance() != null) {
            TicketBean userInfo = TicketBean.getInstance(NormeroApplication.getInstance());
            if (userInfo != null) {
                return TextUtils.isEmpty(userInfo.ticket) ? "" : userInfo.ticket;
            }
        }
        return "";
    }

    /**
     * 获取应用的VersionCode
     */
    public static String getAppVersionCode(Context ctx){
        String realAppCodeVersion = "";
        if(null != ctx){
            try {
                PackageManager pm = ctx.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
                if (pi != null) {
                    // The int versionCode becomes decimal text, e.g. 5 gives "5"; a null context
                    // or a failed lookup returns "".
                    realAppCodeVersion = pi.versionCode + "";
                    if (realAppCodeVersion != null && realAppCodeVersion.length() > 0) {
                        return realAppCodeVersion;
                    }
                }
            } catch (Exception e) {
            }
        }
        return "";
    }


    /**
     * 将参数转化为json
     */
    public static String toJson(Map<String,String> params){
        //字典拼成json
        String parStr = "";
        // Entries are written in the map's iteration order, each followed by a comma that the
        // final step trims.
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();


            if(TextUtils.equals((CharSequence) entry.getKey(),"include")){
                //include 不放到json里面
                continue;
            }

            // A value ending in "}" is inserted unquoted as ready JSON: a=x and b={"c":1} give
            // {"a":"x","b":{"c":1}}. A null value throws NullPointerException here.
            if(entry.getValue().toString().endsWith("}")){
                parStr += "\"" + entry.getKey() + "\":" + entry.getValue() + ",";
            }else{
                // A JSON string, its quotes and backslashes escaped.
                parStr += "\"" + entry.getKey() + "\":" + new JsonPrimitive(entry.getValue().toString()) + ",";
            }


        }

        // Drops the trailing comma; an empty map, or one holding only "include", gives "{}".
        parStr = "{" + (parStr.isEmpty() ? "" : parStr.substring(0,parStr.length()-1)) + "}";

        return parStr;
    }

    public static String getIncludeParam(Map<String,String> params){
        // Returns the "include" value, or "" when the key is absent.
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if(TextUtils.equals((CharSequence) entry.getKey(),"include")){
                return (String) entry.getValue();
            }
        }
        return "";
    }
}

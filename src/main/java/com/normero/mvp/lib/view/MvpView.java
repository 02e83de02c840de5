package com.normero.mvp.lib.view;

import android.content.Context;

import java.util.Map;

/**
 * Contract a presenter reaches through setApiConfig; showError carries a numeric code with its
 * message.
 */
public interface MvpView {
    Context getContext();
    long getTimeStamp();
    Map<String, String> getParams();
    String getTag();
    void showError(int code, String error);
}

/*
 * Holds the UserInfo read in initViews, so a click on the password row opens the password page
 * with that snapshot; with a null user or empty account, openPasswordPage does nothing.
 */
package com.normero.normero.module.me.setting;

import android.view.View;

import com.normero.lib.account.UserInfo;

final class ModifyLayoutClickListener implements View.OnClickListener {
    private final SettingFragment fragment;
    private final UserInfo info;

    private ModifyLayoutClickListener(SettingFragment fragment, UserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public static View.OnClickListener create(SettingFragment fragment, UserInfo info) {
        return new ModifyLayoutClickListener(fragment, info);
    }

    @Override
    public void onClick(View view) {
        fragment.openPasswordPage(info, view);
    }
}

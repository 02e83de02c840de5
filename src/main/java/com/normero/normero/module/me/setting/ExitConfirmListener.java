/*
 * Passes a dialog button press to SettingFragment.logout, which clears stored login, IM and user
 * data and finishes the activity; confirmExit hands this in as the confirm action.
 */
package com.normero.normero.module.me.setting;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final SettingFragment fragment;

    private ExitConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SettingFragment fragment) {
        return new ExitConfirmListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.logout(dialog, which);
    }
}

/*
 * Set on the logout button in SettingFragment.initViews; a click calls confirmExit, which only
 * shows the confirmation dialog instead of logging out directly.
 */
package com.normero.normero.module.me.setting;

import android.view.View;

final class ExitLoginClickListener implements View.OnClickListener {
    private final SettingFragment fragment;

    private ExitLoginClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SettingFragment fragment) {
        return new ExitLoginClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.confirmExit(view);
    }
}

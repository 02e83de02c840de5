/*
 * Set on the title bar's back arrow; a click calls SettingFragment.exitActivity, which finishes
 * the hosting activity and so leaves the settings screen.
 */
package com.normero.normero.module.me.setting;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private final SettingFragment fragment;

    private FinishClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SettingFragment fragment) {
        return new FinishClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.exitActivity(view);
    }
}

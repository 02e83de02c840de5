package com.normero.normero.module.me.setting;

import android.widget.CompoundButton;

/**
 * Any change to the resume checkbox sends the new public flag to the server, including a
 * programmatic setChecked.
 */
final class ResumeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    private ResumeCheckedListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingFragment fragment) {
        return new ResumeCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.onResumePublicChanged(button, isChecked);
    }
}

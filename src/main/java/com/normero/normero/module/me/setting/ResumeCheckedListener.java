package com.normero.normero.module.me.setting;

import android.widget.CompoundButton;

/**
 * The user's change to the resume checkbox sends the new public flag to the server; the fragment
 * detaches it while it shows a stored or fetched value.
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

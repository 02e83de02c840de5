/*
 * Forwards changes of the sound checkbox to SettingFragment.setSoundEnabled, which stores the
 * state in the IM settings model, including changes made by setChecked in initViews.
 */
package com.normero.normero.module.me.setting;

import android.widget.CompoundButton;

final class SoundCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    private SoundCheckedListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingFragment fragment) {
        return new SoundCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.setSoundEnabled(button, isChecked);
    }
}

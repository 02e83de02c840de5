/*
 * Forwards changes of the vibration checkbox to SettingFragment.setVibrateEnabled, which stores
 * the state in the IM settings model, including changes made by setChecked in initViews.
 */
package com.normero.normero.module.me.setting;

import android.widget.CompoundButton;

final class ShockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    private ShockCheckedListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingFragment fragment) {
        return new ShockCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.setVibrateEnabled(button, isChecked);
    }
}

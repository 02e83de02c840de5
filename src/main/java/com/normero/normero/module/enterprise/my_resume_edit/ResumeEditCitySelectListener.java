/*
 * Sends city selections from CitySelectLayout to MyResumeEditFragment.onCitySelected, passing the
 * code, name and id arrays in the order received. Only create builds it, and it holds one fragment
 * and no other state.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.cityselect.CitySelectLayout;

final class ResumeEditCitySelectListener implements CitySelectLayout.OnCitySelectListener {

    private final MyResumeEditFragment fragment;

    private ResumeEditCitySelectListener(MyResumeEditFragment frag) {
        fragment = frag;
    }

    public static CitySelectLayout.OnCitySelectListener create(MyResumeEditFragment fragment) {
        return new ResumeEditCitySelectListener(fragment);
    }

    @Override
    public void onCitySelected(String[] code, String[] cityName, String[] cityIds) {
        fragment.onCitySelected(code,cityName,cityIds);
    }
}

/*
 * Bridges CitySelectLayout's city callback to MyApplyTargetEditFragment. The private constructor
 * makes create the only way to build one, and every selection passes its code, name and id arrays
 * straight to the fragment's onCitySelected.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.cityselect.CitySelectLayout;

final class ApplyTargetCitySelectListener implements CitySelectLayout.OnCitySelectListener {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetCitySelectListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static CitySelectLayout.OnCitySelectListener create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetCitySelectListener(fragment);
    }

    @Override
    public void onCitySelected(String[] code, String[] cityName, String[] cityIds) {
        fragment.onCitySelected(code, cityName, cityIds);
    }
}

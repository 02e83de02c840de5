/*
 * Sends every RadioGroup selection change to fragment.showMenuPage with the group and the new
 * checked id, and the fragment picks the page. Android reports -1 when the group's check is
 * cleared, and that value is passed on too.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.widget.RadioGroup;

final class JobVacantFilterCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final JobVacantFragment fragment;


    private JobVacantFilterCheckListener(JobVacantFragment f) {
        fragment = f;
    }

    public static RadioGroup.OnCheckedChangeListener create(JobVacantFragment f) {
        return new JobVacantFilterCheckListener(f);
    }

    private static RadioGroup.OnCheckedChangeListener createInstance(JobVacantFragment f) {
        return new JobVacantFilterCheckListener(f);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.showMenuPage(group, checkedId);
    }
}

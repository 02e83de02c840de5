/*
 * Connects JobGetSearchPositionLayout's selection callback to MyTargetTechnologyEditFragment: each
 * selected JobGetSearchPositionModel is handed to the fragment's addLabel unchanged. create is the
 * only way to build this adapter, and each instance is bound to one fragment for its whole life.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionModel;

final class TargetTechnologyPositionListener implements JobGetSearchPositionLayout.PosSelectListener {
    private final MyTargetTechnologyEditFragment fragment;
    private TargetTechnologyPositionListener(MyTargetTechnologyEditFragment frag){fragment=frag;}
    public static JobGetSearchPositionLayout.PosSelectListener create(MyTargetTechnologyEditFragment fragment){
        return new TargetTechnologyPositionListener(fragment);
    }

    @Override
    public void onSelected(JobGetSearchPositionModel positionModel) {
        fragment.addLabel(positionModel);
    }
}

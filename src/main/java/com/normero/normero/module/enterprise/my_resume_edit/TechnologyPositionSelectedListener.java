/*
 * Relays a position picked in a JobGetSearchPositionLayout to the owning MyTechnologyEditFragment,
 * which gets the chosen JobGetSearchPositionModel through addLabel. Because the constructor is
 * private, each listener is made through create, one per fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionModel;


final class TechnologyPositionSelectedListener implements JobGetSearchPositionLayout.PosSelectListener {
    private final MyTechnologyEditFragment fragment;

    private TechnologyPositionSelectedListener(MyTechnologyEditFragment myTechnologyEditFragment) {
        this.fragment = myTechnologyEditFragment;
    }

    public static JobGetSearchPositionLayout.PosSelectListener create(MyTechnologyEditFragment fragment) {
        return new TechnologyPositionSelectedListener(fragment);
    }

    @Override // com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout.PosSelectListener
    public void onSelected(JobGetSearchPositionModel model) {
        // No filtering or copying happens here; the selected model goes to addLabel exactly as the
        // layout reports it.
        this.fragment.addLabel(model);
    }
}

/*
 * Relays a salary choice from JobGetSearchSalaryLayout to
 * MyApplyTargetEditFragment.onSalarySelected with the same three strings: the scope text, then the
 * minimum value, then the maximum value. create is the only way to construct one, and it binds a
 * single fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.job.job_get_search.category.salary.JobGetSearchSalaryLayout;

final class ApplyTargetSalaryListener implements JobGetSearchSalaryLayout.SalarySelectListener {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetSalaryListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static JobGetSearchSalaryLayout.SalarySelectListener create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetSalaryListener(fragment);
    }

    @Override
    public void onSalarySelected(String log_scope, String min_val, String max_val) {
        fragment.onSalarySelected(log_scope, min_val, max_val);
    }
}

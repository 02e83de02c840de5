package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.job.model.JobEnumItem;
import com.google.common.base.Function;


/**
 * Holds no state, so one shared instance serves every caller. apply throws ClassCastException for
 * anything that is not a JobEnumItem.
 */
final class JobModelFunction implements Function {
    private static final JobModelFunction INSTANCE = new JobModelFunction();

    private JobModelFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return QaeditFragment.toDomainModel((JobEnumItem) obj);
    }
}

/*
 * Maps job tags to jobs for the job scheduler: create(tag) returns a new ReStartJob for
 * ReStartJob.TAG and null for any other tag.
 */
package com.normero.normero;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * A stateless singleton that delegates to NormeroApplication.createJob.
 */
final class ReStartJobCreator implements JobCreator {
    private static final ReStartJobCreator INSTANCE = new ReStartJobCreator();
    private ReStartJobCreator() { }
    public static JobCreator getJobCreator() { return INSTANCE; }
    @Override
    public Job create(String tag) {
        return NormeroApplication.createJob(tag);
    }
}

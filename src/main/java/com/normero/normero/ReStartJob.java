package com.normero.normero;

import android.support.annotation.NonNull;

import com.common.log.Logger;
import com.evernote.android.job.Job;

public class ReStartJob extends Job {

    public static final String TAG = "ReStartJob";

    @Override
    @NonNull
    protected Result onRunJob(Params params) {
        Logger.debug(TAG, "--- onRunJob() ---");
        // Returns SUCCESS when g() is false. When g() is true, returns FAILURE if params.c() holds
        // and RESCHEDULE otherwise.
        return g() ?
                (params.c() ?
                        Result.FAILURE
                        : Result.RESCHEDULE
                )
                : Result.SUCCESS;

    }
}

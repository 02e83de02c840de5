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
        // Returns SUCCESS when the job was not canceled. A canceled job returns FAILURE if it is
        // periodic and RESCHEDULE otherwise.
        return isCanceled() ?
                (params.isPeriodic() ?
                        Result.FAILURE
                        : Result.RESCHEDULE
                )
                : Result.SUCCESS;

    }
}

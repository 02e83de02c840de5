/*
 * JSON body for the resume-send request, holding the target position id as post_id; only classes
 * in this package can construct it.
 */
package com.normero.normero.module.me.job_collect;

import java.io.Serializable;

public class MeJobCollectSendResumeModel implements Serializable {
    MeJobCollectSendResumeModel(String post_id){
        this.post_id = post_id;
    }

    String post_id;
}

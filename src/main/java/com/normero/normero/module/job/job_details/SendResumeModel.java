/*
 * Resume request body holding the position id in post_id.
 */
package com.normero.normero.module.job.job_details;

import java.io.Serializable;

public class SendResumeModel implements Serializable {
    String post_id;

    SendResumeModel(final String postId){
        post_id = postId;
    }
}

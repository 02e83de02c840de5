package com.normero.normero.module.job.job_details;

/**
 * Has no members. The intent extra key lives in JobDetailsActivity.
 */
public class JobDetailsExtras {
}

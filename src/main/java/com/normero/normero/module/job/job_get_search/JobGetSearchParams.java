/*
 * Defines one public string constant that can serve as a parameter key name.
 */
package com.normero.normero.module.job.job_get_search;

public class JobGetSearchParams {

    public static final String PARAM_KEY_JSON = "_jobGetSearch_ParamKeyJson";

}

/*
 * Adds nothing of its own, and all presenter behaviour is inherited from
 * JobGetSearchPresenterBase.
 */
package com.normero.normero.module.job.job_get_search.listview;

public class JobGetSearchPresenter extends JobGetSearchContract.JobGetSearchPresenterBase {

}

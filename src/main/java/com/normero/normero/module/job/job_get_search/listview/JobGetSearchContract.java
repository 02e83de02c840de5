/*
 * Declares the job search screen's MVP contract: a model that returns an observable list of
 * results for a set of search parameters, a view with only progress callbacks, and a presenter
 * base with no extra methods.
 */
package com.normero.normero.module.job.job_get_search.listview;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface JobGetSearchContract {

    interface IModleCreate extends BaseModelCreate {
        Observable<ArrayList<JobGetSearchModel>> searchJobList(JobGetSearchModelCreate params);
    }

    interface JobGetSearchView extends ProgressView {
    }


    abstract class JobGetSearchPresenterBase extends BasePresenter<IModleCreate, JobGetSearchView> {
    }

}

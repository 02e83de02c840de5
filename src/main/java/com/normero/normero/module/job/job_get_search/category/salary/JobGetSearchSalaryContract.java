/*
 * Wires the salary filter's MVP parts together: a model type with no members, a view that receives
 * the tag labels as a list, and a presenter base whose subclasses must implement loadTags.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface JobGetSearchSalaryContract {

    interface IModleCreate extends BaseModelCreate {
    }

    interface SalaryView extends ProgressView {
        void setTagDataView(ArrayList<String> salaryList);
    }


    abstract class SalaryPresenter extends BasePresenter<IModleCreate, SalaryView> {
        abstract void loadTags();
    }

}

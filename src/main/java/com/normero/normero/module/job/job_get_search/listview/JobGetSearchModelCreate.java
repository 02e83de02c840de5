/*
 * Declares a subclass of SearchJobListModelCreate with no added members, used as the search
 * request object.
 */
package com.normero.normero.module.job.job_get_search.listview;

import com.normero.normero.module.job.model.SearchJobListModelCreate;

public class JobGetSearchModelCreate extends SearchJobListModelCreate {

}

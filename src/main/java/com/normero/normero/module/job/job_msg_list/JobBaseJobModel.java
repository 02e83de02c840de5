/*
 * Makes a JobPosition usable as a pageable list item for list views.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.IListBean;

public abstract class JobBaseJobModel extends JobPosition implements IListBean {
}

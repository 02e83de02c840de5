/*
 * Adds the IListBean contract to JobPosition so a job detail can be held as a list bean; getPageAt
 * returns null.
 */
package com.normero.normero.module.job.job_details;

import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class JobDetailsModel extends JobPosition implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }
}

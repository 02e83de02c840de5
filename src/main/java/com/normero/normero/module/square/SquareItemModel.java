/*
 * Job entry type for square list rows, inheriting all job fields from JobBaseJobModel; its page
 * lookup returns null.
 */
package com.normero.normero.module.square;

import com.normero.normero.module.job.job_msg_list.JobBaseJobModel;

import java.io.Serializable;

import rx.Observable;

public class SquareItemModel extends JobBaseJobModel
{
    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, D lastItem) {
        return null;
    }
}

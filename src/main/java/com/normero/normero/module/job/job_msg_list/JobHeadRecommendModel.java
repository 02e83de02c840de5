/*
 * Placeholder item for the recommendation header row; it carries no data, and getPageAt returns
 * null, so it loads no pages.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class JobHeadRecommendModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {
        return null;
    }
}

/*
 * Serves as the recent-jobs list item. It loads a page by passing the index and a fixed size of 10
 * to searchJobList on a new JobMsgListModule, and the data argument is not used.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class JobRecentModel extends JobBaseJobModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {

        final HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("index", String.valueOf(index));
        body.put("size", String.valueOf(10));

        JobMsgListModule SearchService = new JobMsgListModule();

        return SearchService.searchJobList(body);
    }

}

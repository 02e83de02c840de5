/*
 * Model for the recommendation header row; getPageAt returns null, so it loads no page of data
 * itself.
 */
package com.normero.normero.module.qa.qa_main.list;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class QAHeadRecommendModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int offset, D param) {
        return null;
    }
}

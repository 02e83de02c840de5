/*
 * Data for the search header row, a list of tag strings. Its paging method returns null rather
 * than an observable.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * 搜索顶部导航Model
 */

public class QASearchHeaderModel implements IListBean {
    public ArrayList<String> tags ;

    /**
     * @param page 页码
     * @param domain
     */
    @Override public <D extends Serializable> Observable getPageAt(int page, D domain) {
        return null;
    }
}

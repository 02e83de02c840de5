/*
 * Answer data for search results, read through question_circle_reply. Its paging method returns
 * null instead of an observable.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.normero.module.qa.QAAnswerModel;

import java.io.Serializable;

import rx.Observable;

/**
 * 搜索页回复列表Model
 */

public class QASearchAnswerModel extends QAAnswerModel{

    /**
     * @param page 页码
     * @param domain
     */
    @Override public <D extends Serializable> Observable getPageAt(int page, D domain) {
        return null;
    }
}

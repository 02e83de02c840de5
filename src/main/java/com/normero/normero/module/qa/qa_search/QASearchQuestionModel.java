/*
 * Search result question that carries one reply and loads its own pages by building a request map
 * and calling QASearchModule.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.normero.module.qa.QAQuestionModel;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

/**
 * 搜索页Model
 */

public class QASearchQuestionModel extends QAQuestionModel {
    /**
     * QASearchVH reads reply_content and praise_num from this to fill each row.
     */
    public QASearchAnswerModel question_circle_reply;

    /**
     * @param page 页码
     * @param map 作为domain参数传给接口
     */
    @Override public <D extends Serializable> Observable getPageAt(int page, D map) {
        HashMap<String , String> reqMap = new HashMap<>();
        // For example, page 2 with domain abc sends page=2, size=10, domain=abc. A null domain
        // becomes the text null through String.valueOf.
        reqMap.put("page" , String.valueOf(page)) ;
        reqMap.put("size" , String.valueOf(10)) ;
        reqMap.put("domain" , String.valueOf(map)) ;

        return new QASearchModule().getQASearchList(reqMap);
    }
}

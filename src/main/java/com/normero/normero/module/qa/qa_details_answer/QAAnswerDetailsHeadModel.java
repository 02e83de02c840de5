/*
 * Adapts an answer into the header row of the answer-details list. The copy constructor duplicates
 * the answer's fields, sharing the same user and image-list references, and getPageAt fetches a
 * single answer's detail using the id given as param, ignoring the page number.
 */
package com.normero.normero.module.qa.qa_details_answer;

import com.normero.normero.module.qa.QAAnswerModel;

import java.io.Serializable;

import rx.Observable;

public class QAAnswerDetailsHeadModel extends QAAnswerModel {

    public QAAnswerDetailsHeadModel() {
    }

    /**
     * question_time is not copied, so it stays null in the copy.
     */
    public QAAnswerDetailsHeadModel(QAAnswerModel model) {
        id = model.id;
        user_id = model.user_id;
        reply_id = model.reply_id;
        question_id = model.question_id;
        reply_content = model.reply_content;
        reply_time = model.reply_time;
        reply_num = model.reply_num;
        praise_num = model.praise_num;
        image_num = model.image_num;
        user_send = model.user_send;
        user_to = model.user_to;
        image_list = model.image_list;
        is_praise = model.is_praise;
        is_collection = model.is_collection;
        question_content = model.question_content;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, D param) {
        // A null param returns null instead of an Observable, so the caller has to handle a
        // missing request.
        if (param == null) {
            return null;
        }

        return new QaAnswerDetailsDetailsModule().getAnswerDetail(param.toString());
    }
}

/*
 * Adapts a comment into a row of the answer-details comment list. The copy constructor duplicates
 * every comment field, and getPageAt builds a paged request for the comments of the answer whose
 * id arrives as param.
 */
package com.normero.normero.module.qa.qa_details_answer;

import com.normero.normero.module.qa.QACommentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QAAnswerDetailsItemModel extends QACommentModel {
    public QAAnswerDetailsItemModel() {
    }

    public QAAnswerDetailsItemModel(QACommentModel model) {
        id = model.id;
        user_id = model.user_id;
        reply_id = model.reply_id;
        question_id = model.question_id;
        reply_type = model.reply_type;
        reply_content = model.reply_content;
        reply_time = model.reply_time;
        user_send = model.user_send;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, D param) {
        // A null param returns null instead of an Observable, leaving the caller to skip the
        // request.
        if (param == null) {
            return null;
        }
        // The page size is fixed at 30; e.g. page 2 of answer "7" sends page "2", size "30",
        // reply_id "7".
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("size", String.valueOf(30));
        map.put("reply_id", param.toString());
        return new QaAnswerDetailsDetailsModule().getCommentListByAnswerId(map);
    }
}

/*
 * List item model for the latest-questions list. The copy constructor takes every field of a
 * QAQuestionModel, and getPageAt asks QamainModule's question list call for one page of the newest
 * questions.
 */
package com.normero.normero.module.qa.qa_main.list;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_main.QamainModule;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class QAItemRecentModel extends QAQuestionModel
{

    public QAItemRecentModel()
    {

    }

    public QAItemRecentModel(QAQuestionModel item)
    {
        this.id = item.id;
        this.lat = item.lat;
        this.lng = item.lng;
        this.content = item.content;
        this.elite_time = item.elite_time;
        this.collection_num = item.collection_num;
        this.collection_id = item.collection_id;
        this.reply_num = item.reply_num;
        this.praise_num = item.praise_num;
        this.image_num = item.image_num;
        this.question_type = item.question_type;
        // Unlike the followed-list copy, the follow state is copied as is, so the row shows
        // whatever the source item says.
        this.is_collection = item.is_collection;
        this.user_send = item.user_send;
        this.image_url = item.image_url;
        this.question_follow_domain = item.question_follow_domain;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int offset, D param)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(offset));
        params.put("size", String.valueOf(10));
        // top_flag "new" is the only key beyond paging; for offset 0 the map is {page: "0", size:
        // "10", top_flag: "new"}, and param is ignored.
        params.put("top_flag", "new");

        return new QamainModule().getQAQuestionList(params);
    }

}

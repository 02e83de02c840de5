/*
 * Answer-row model for a question's detail list, built as a QAAnswerModel subclass. The copy
 * constructor copies field references from any QAAnswerModel. getPageAt builds the paging request
 * for one page of answers and returns the module's Observable; a non-String id returns null.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.normero.module.qa.QAAnswerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QAQuestionDetailsItemModel extends QAAnswerModel {

	public QAQuestionDetailsItemModel() {
		super();
	}

	public QAQuestionDetailsItemModel(QAAnswerModel model) {
		this.id = model.id;
		this.user_id = model.user_id;
		this.reply_id = model.reply_id;
		this.question_id = model.question_id;
		this.question_content = model.question_content;
		this.question_time = model.question_time;
		this.reply_content = model.reply_content;
		this.reply_time = model.reply_time;
		this.reply_num = model.reply_num;
		this.praise_num = model.praise_num;
		this.image_num = model.image_num;
		this.user_send = model.user_send;
		this.user_to = model.user_to;
		this.image_list = model.image_list;
		this.is_praise = model.is_praise;
		this.is_collection = model.is_collection;
	}

	@Override
	public <D extends Serializable> Observable getPageAt(int index, D id) {
		// For example, index 2 and id "q1" give {"page":"2","size":"10","question_id":"q1"}, so
		// the page size is fixed at 10.
		if (id != null && id instanceof String){
			HashMap<String,String> pageMap = new HashMap<>();
			pageMap.put("page",String.valueOf(index));
			pageMap.put("size",String.valueOf(10));
			pageMap.put("question_id",id.toString());
			return new QaQuestionDetailsModule().getAnswerListByQuestionId(pageMap);
		}
		return null;
	}
}

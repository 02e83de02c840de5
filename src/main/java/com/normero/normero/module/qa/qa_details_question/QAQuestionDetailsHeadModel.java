/*
 * Header-row model for a question's detail list, built as a QAQuestionModel subclass. The copy
 * constructor copies field references, so lists such as image_url and question_follow_domain stay
 * shared with the source model. getPageAt ignores the page index. For a String id it returns the
 * module's question-detail Observable; for any other id it returns null.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAQuestionModel;

import java.io.Serializable;

import rx.Observable;

public class QAQuestionDetailsHeadModel extends QAQuestionModel {

	public QAQuestionDetailsHeadModel(@NonNull QAQuestionModel model) {
		this.id = model.id;
		this.lat = model.lat;
		this.lng = model.lng;
		this.content = model.content;
		this.elite_time = model.elite_time;
		this.collection_num = model.collection_num;
		this.collection_id = model.collection_id;
		this.reply_num = model.reply_num;
		this.praise_num = model.praise_num;
		this.image_num = model.image_num;
		this.question_type = model.question_type;
		this.is_collection = model.is_collection;
		this.user_send = model.user_send;
		this.image_url = model.image_url;
		this.question_follow_domain = model.question_follow_domain;
	}

	public QAQuestionDetailsHeadModel() {
		super();
	}

	@Override
	public <D extends Serializable> Observable getPageAt(int index,D id) {
		// The index is unused because the header is a single object, not a paged list.
		if (id != null && id instanceof String){
			return new QaQuestionDetailsModule().getQuestionDetail(id.toString());
		}
		return null;
	}
}

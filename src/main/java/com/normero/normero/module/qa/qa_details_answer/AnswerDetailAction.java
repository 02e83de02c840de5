/*
 * Adapts an RxJava Action1 to the presenter: each emitted value is cast to
 * QAAnswerDetailsHeadModel and handed to onPreviousAnswerLoaded.
 */
package com.normero.normero.module.qa.qa_details_answer;

import rx.functions.Action1;

final class AnswerDetailAction implements Action1
{
	private final QaAnswerDetailsPresenter presenter;

	private AnswerDetailAction(final QaAnswerDetailsPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(final QaAnswerDetailsPresenter presenter) {
		return new AnswerDetailAction(presenter);
	}

	@Override
	public void call(final Object model) {
		// The raw Object is cast, so a value of another type throws ClassCastException here.
		this.presenter.onPreviousAnswerLoaded((QAAnswerDetailsHeadModel)model);
	}
}

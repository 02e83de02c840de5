/*
 * Routes each error delivered to this RxJava Action1 to the presenter's onCommentError, casting
 * the raw Object to Throwable; a value of any other type fails with ClassCastException.
 */
package com.normero.normero.module.qa.qa_details_answer;

import rx.functions.Action1;

final class AnswerErrorAction implements Action1
{
	private final QaAnswerDetailsPresenter presenter;
	
	private AnswerErrorAction(final QaAnswerDetailsPresenter presenter) {
		this.presenter = presenter;
	}
	
	public static Action1 create(final QaAnswerDetailsPresenter presenter) {
		return new AnswerErrorAction(presenter);
	}
	
	@Override
	public void call(final Object throwable) {
		this.presenter.onCommentError((Throwable)throwable);
	}
}

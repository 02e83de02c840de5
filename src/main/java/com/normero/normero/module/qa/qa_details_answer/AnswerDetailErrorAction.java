/*
 * Routes each error delivered to this RxJava Action1 to the presenter's onLoadError, casting the
 * raw Object to Throwable, so a non-Throwable value fails with ClassCastException.
 */
package com.normero.normero.module.qa.qa_details_answer;

import rx.functions.Action1;

final class AnswerDetailErrorAction implements Action1
{
	private final QaAnswerDetailsPresenter presenter;
	
	private AnswerDetailErrorAction(final QaAnswerDetailsPresenter presenter) {
		this.presenter = presenter;
	}
	
	public static Action1 create(final QaAnswerDetailsPresenter presenter) {
		return new AnswerDetailErrorAction(presenter);
	}
	
	@Override
	public void call(final Object throwable) {
		this.presenter.onLoadError((Throwable)throwable);
	}
}

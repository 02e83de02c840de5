/*
 * Passes each value emitted to this RxJava Action1 on to the presenter's onPraiseSuccess, after
 * casting it to BaseResponseModel; any other type throws ClassCastException.
 */
package com.normero.normero.module.qa.qa_details_answer;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AnswerResultAction implements Action1
{
	private final QaAnswerDetailsPresenter presenter;
	
	private AnswerResultAction(final QaAnswerDetailsPresenter presenter) {
		this.presenter = presenter;
	}
	
	public static Action1 create(final QaAnswerDetailsPresenter presenter) {
		return new AnswerResultAction(presenter);
	}
	
	@Override
	public void call(final Object response) {
		this.presenter.onPraiseSuccess((BaseResponseModel)response);
	}
}

/*
 * Success callback for addComment. It casts each emitted value to QAEditCommentModel and passes it
 * to the presenter, which gives it to the view and then hides loading.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class CommentSavedAction implements Action1 {
    private final QaeditPresenter presenter;

    private CommentSavedAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new CommentSavedAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onCommentSaved((QAEditCommentModel) obj);
    }
}

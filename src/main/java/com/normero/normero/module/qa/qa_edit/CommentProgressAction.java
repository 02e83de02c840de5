/*
 * No-argument callback that shows loading through the presenter. QaeditPresenter.addComment
 * attaches it with doOnSubscribe, so loading appears before the comment request is sent.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action0;

final class CommentProgressAction implements Action0 {
    private final QaeditPresenter presenter;

    private CommentProgressAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action0 create(QaeditPresenter qaeditPresenter) {
        return new CommentProgressAction(qaeditPresenter);
    }

    @Override
    public void call() {
        this.presenter.showCommentProgress();
    }
}

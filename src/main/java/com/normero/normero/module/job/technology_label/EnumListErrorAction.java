/*
 * Per-request error handler that holds one presenter and passes the emitted failure, cast to
 * Throwable, to its onEnumListFailed, which hides the loading indicator and logs the error.
 */
package com.normero.normero.module.job.technology_label;

import rx.functions.Action1;

final class EnumListErrorAction implements Action1
{
    private final JobGetSearchPositionPresenter presenter;

    private EnumListErrorAction(JobGetSearchPositionPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(JobGetSearchPositionPresenter presenter)
    {
        return new EnumListErrorAction(presenter);
    }

    @Override
    public void call(Object obj)
    {
        presenter.onEnumListFailed((Throwable) obj);
    }
}

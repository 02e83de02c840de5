package com.normero.normero.module.job.technology_label;

import rx.functions.Action1;

final class EnumListErrorAction implements Action1
{
    private static final EnumListErrorAction INSTANCE = new EnumListErrorAction();

    private EnumListErrorAction()
    {
    }

    public static Action1 instance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object obj)
    {
        JobGetSearchPositionPresenter.logEnumListError((Throwable) obj);
    }
}

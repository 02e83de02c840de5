/*
 * Stateless singleton success handler for the by-code dictionary request: the emitted value is
 * cast to a raw ArrayList and only logged as JSON through the presenter, never passed to the view.
 */
package com.normero.normero.module.job.technology_label;

import java.util.ArrayList;

import rx.functions.Action1;

final class EnumCodeSuccessAction implements Action1
{
    private static final EnumCodeSuccessAction INSTANCE = new EnumCodeSuccessAction();
    
    private EnumCodeSuccessAction()
    {
    }
    
    public static Action1 instance()
    {
        return INSTANCE;
    }
    
    @Override
    public void call(Object obj)
    {
        JobGetSearchPositionPresenter.logEnumList((ArrayList) obj);
    }
}

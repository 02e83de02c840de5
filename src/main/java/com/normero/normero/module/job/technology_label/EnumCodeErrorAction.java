/*
 * Stateless singleton error handler for the by-code dictionary request; it casts the emitted
 * object to Throwable and passes it to the presenter's static by-code error logger.
 */
package com.normero.normero.module.job.technology_label;

import rx.functions.Action1;

final class EnumCodeErrorAction implements Action1
{
    private static final EnumCodeErrorAction INSTANCE = new EnumCodeErrorAction();
    
    private EnumCodeErrorAction()
    {
    }
    
    public static Action1 instance()
    {
        return INSTANCE;
    }
    
    @Override
    public void call(Object obj)
    {
        JobGetSearchPositionPresenter.logEnumListByCodeError((Throwable) obj);
    }
}

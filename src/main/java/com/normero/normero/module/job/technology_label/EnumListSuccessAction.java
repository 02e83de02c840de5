/*
 * Per-request success handler that pairs a presenter with the item whose children were requested,
 * so the arriving list can be shown against that item. loadChildItems makes a new instance for
 * each call because the item differs every time.
 */
package com.normero.normero.module.job.technology_label;

import java.util.ArrayList;

import com.normero.normero.module.job.model.JobEnumItem;

import rx.functions.Action1;

final class EnumListSuccessAction implements Action1
{
    private final JobGetSearchPositionPresenter presenter;
    private final JobEnumItem item;

    private EnumListSuccessAction(JobGetSearchPositionPresenter presenter, JobEnumItem item)
    {
        this.presenter = presenter;
        this.item = item;
    }

    public static Action1 create(JobGetSearchPositionPresenter presenter, JobEnumItem item)
    {
        return new EnumListSuccessAction(presenter, item);
    }

    private static Action1 createInternal(JobGetSearchPositionPresenter presenter, JobEnumItem item)
    {
        return new EnumListSuccessAction(presenter, item);
    }
    
    @Override
    public void call(Object obj)
    {
        // The emitted value must be an ArrayList; anything else fails this cast.
        presenter.onEnumListLoaded(item, (ArrayList) obj);
    }
}

/*
 * Click listener that captures a view holder and the row model bound to it, and on click calls the
 * holder's onItemClick with that model and the clicked view. It forwards exactly as
 * VhFirstClickListener does, so both click targets of a row reach the same handler.
 */
package com.normero.normero.module.job.technology_label;

import android.view.View;

final class VhSecondClickListener implements View.OnClickListener
{
    private final JobGetSearchPositionVH vh;
    private final JobGetSearchPositionModel model;

    private VhSecondClickListener(JobGetSearchPositionVH vh, JobGetSearchPositionModel model)
    {
        this.vh = vh;
        this.model = model;
    }

    public static View.OnClickListener create(JobGetSearchPositionVH vh, JobGetSearchPositionModel model)
    {
        return new VhSecondClickListener(vh, model);
    }

    private static View.OnClickListener createInternal(JobGetSearchPositionVH vh, JobGetSearchPositionModel model)
    {
        return new VhSecondClickListener(vh, model);
    }

    @Override
    public void onClick(View view)
    {
        vh.onItemClick(model, view);
    }
}

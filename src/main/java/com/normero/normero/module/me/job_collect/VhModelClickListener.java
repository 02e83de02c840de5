/*
 * Binds one MeJobCollectVH and one MeJobCollectModel at creation, so a later view click calls that
 * holder's onCollectItemClick with the same model and the clicked view.
 */
package com.normero.normero.module.me.job_collect;

import android.view.View;

final class VhModelClickListener implements View.OnClickListener {
    private final MeJobCollectVH vh;
    private final MeJobCollectModel model;

    private VhModelClickListener(MeJobCollectVH vh, MeJobCollectModel model) {
        this.vh = vh;
        this.model = model;
    }

    public static View.OnClickListener create(MeJobCollectVH vh, MeJobCollectModel model) {
        return new VhModelClickListener(vh, model);
    }

    @Override
    public void onClick(View view) {
        vh.onCollectItemClick(model, view);
    }
}

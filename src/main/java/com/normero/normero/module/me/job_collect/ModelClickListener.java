/*
 * Adapts a view click to the static MeJobCollectVH.onJobItemClick call, passing the
 * MeJobCollectModel captured at creation together with the clicked view.
 */
package com.normero.normero.module.me.job_collect;

import android.view.View;

final class ModelClickListener implements View.OnClickListener {
    private final MeJobCollectModel model;

    private ModelClickListener(MeJobCollectModel model) {
        this.model = model;
    }

    public static View.OnClickListener create(MeJobCollectModel model) {
        return new ModelClickListener(model);
    }

    @Override
    public void onClick(View view) {
        MeJobCollectVH.onJobItemClick(model, view);
    }
}

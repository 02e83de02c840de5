package com.normero.normero.module.enterprise.enterprise_list;

import android.view.View;

/**
 * Captures the model given at creation; every click forwards that same model plus the clicked view
 * to the holder's onFollowClick (the 关注 button).
 */
final class HotEnterpriseFollowClickListener implements View.OnClickListener {
    private final HotEnterpriseVH viewHolder;
    private final HotEnterpriseModel model;

    private HotEnterpriseFollowClickListener(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    public static View.OnClickListener newInstance(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        return create(viewHolder, model);
    }

    private static View.OnClickListener create(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        return new HotEnterpriseFollowClickListener(viewHolder, model);
    }

    @Override
    public void onClick(View view) {
        viewHolder.onFollowClick(this.model, view);
    }
}

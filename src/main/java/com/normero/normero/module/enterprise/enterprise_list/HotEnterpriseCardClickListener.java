package com.normero.normero.module.enterprise.enterprise_list;

import android.view.View;

/**
 * Captures the model given at creation; every click forwards that same model plus the clicked view
 * to the holder's onCardClick (the row tap).
 */
final class HotEnterpriseCardClickListener implements View.OnClickListener {
    private final HotEnterpriseVH viewHolder;
    private final HotEnterpriseModel model;

    private HotEnterpriseCardClickListener(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    public static View.OnClickListener newInstance(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        return create(viewHolder, model);
    }

    private static View.OnClickListener create(HotEnterpriseVH viewHolder, HotEnterpriseModel model) {
        return new HotEnterpriseCardClickListener(viewHolder, model);
    }

    @Override
    public void onClick(View view) {
        viewHolder.onCardClick(this.model, view);
    }
}

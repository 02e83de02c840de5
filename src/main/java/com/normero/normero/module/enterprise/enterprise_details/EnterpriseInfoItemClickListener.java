/*
 * Click listener that pairs an item view holder with one comment model. Each click forwards that
 * model and the clicked view to holder.onPraiseClicked. The model is final, so a holder rebound to
 * another item needs a new listener to send the new model.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;

final class EnterpriseInfoItemClickListener implements View.OnClickListener {

    private final EnterpriseInfoItemVH holder;
    private final EnterpriseInfoItemModel model;


    private EnterpriseInfoItemClickListener(EnterpriseInfoItemVH h, EnterpriseInfoItemModel m) {
        holder = h;
        model = m;
    }

    public static View.OnClickListener create(EnterpriseInfoItemVH h, EnterpriseInfoItemModel m) {
        return new EnterpriseInfoItemClickListener(h, m);
    }

    private static View.OnClickListener createInstance(EnterpriseInfoItemVH h, EnterpriseInfoItemModel m) {
        return new EnterpriseInfoItemClickListener(h, m);
    }

    @Override
    public void onClick(View v) {
        holder.onPraiseClicked(model, v);
    }
}

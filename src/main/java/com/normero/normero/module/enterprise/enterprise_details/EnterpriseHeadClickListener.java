/*
 * Click listener tied to one head view holder and one string. Each click calls
 * holder.onLookClicked with that string and the clicked view. The constructor is private, so
 * instances come from the static factories.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;

final class EnterpriseHeadClickListener implements View.OnClickListener {

    private final EnterpriseInfoHeadVH holder;
    private final String text;

    private EnterpriseHeadClickListener(EnterpriseInfoHeadVH h, String t) {
        holder = h;
        text = t;
    }

    public static View.OnClickListener create(EnterpriseInfoHeadVH h, String t) {
        return new EnterpriseHeadClickListener(h, t);
    }

    private static View.OnClickListener createInstance(EnterpriseInfoHeadVH h, String t) {
        return new EnterpriseHeadClickListener(h, t);
    }

    @Override
    public void onClick(View v) {
        holder.onLookClicked(text, v);
    }
}

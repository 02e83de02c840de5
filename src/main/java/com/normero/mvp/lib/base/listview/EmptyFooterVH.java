/*
 * Holder for the empty footer layout. Binding does nothing, so the row shows only what that layout
 * itself contains.
 */
package com.normero.mvp.lib.base.listview;

import android.view.View;

import com.normero.mvp.lib.R;

public class EmptyFooterVH extends BaseViewHolder<EmptyFooterEntity> {
    public EmptyFooterVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(EmptyFooterEntity entity) {
        return R.layout.empty_footer_layout;
    }

    @Override
    public void onBindViewHolder(View itemView, EmptyFooterEntity entity) {
    }
}

package com.normero.normero.module.contacts.adapter;

import android.view.View;

/**
 * The single holder type for header, footer and content rows of BaseRecyclerAdapter.
 */
public class CommonViewHolder extends CachingViewHolder {

    /**
     * 构造 CommonViewHolder
     *
     * @param itemView Item view
     */
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}

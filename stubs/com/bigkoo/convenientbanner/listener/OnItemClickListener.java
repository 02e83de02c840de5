// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): the page click listener.
package com.bigkoo.convenientbanner.listener;

/**
 * Hears a tap on a page; position is the item's index in the page list, from 0.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}

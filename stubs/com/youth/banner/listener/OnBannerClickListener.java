// Stand-in for Banner 1.x (com.youth.banner): the page click listener.
package com.youth.banner.listener;

/**
 * Hears a tap on a banner page. position counts from 1: the first image is 1.
 */
public interface OnBannerClickListener {

    void OnBannerClick(int position);
}

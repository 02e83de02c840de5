/*
 * Forwards a banner click to SquareFragment.openAdvert together with an advert list and position
 * captured at creation.
 */
package com.normero.normero.module.square;

import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;

	final class SquareBannerClickListener implements OnBannerClickListener {
	    private final SquareFragment fragment;
	    private final ArrayList list;
	    private final int position;
	
	    private SquareBannerClickListener(final SquareFragment fragment, final ArrayList list, final int position) {
	        this.fragment = fragment;
	        this.list = list;
	        this.position = position;
	    }
	
	    public static OnBannerClickListener create(final SquareFragment fragment, final ArrayList list, final int position) {
	        return new SquareBannerClickListener(fragment, list, position);
	    }
	
	    @java.lang.Override
	    public void OnBannerClick(final int position) {
	        // The parameter shadows the field, so this.position is the captured value and the bare
	        // position is the clicked banner index.
	        fragment.openAdvert(list, this.position, position);
	    }
	}

/*
 * Forwards a header banner click to SquareHeaderVH.openAdvert with the header model captured at
 * creation and the clicked banner index supplied by the banner library.
 */
package com.normero.normero.module.square;

import com.youth.banner.listener.OnBannerClickListener;

	final class SquareHeaderBannerClickListener implements OnBannerClickListener {
	    private final SquareHeaderVH headerVh;
	    private final SquareHeaderModel model;
	
	    private SquareHeaderBannerClickListener(final SquareHeaderVH headerVh, final SquareHeaderModel model) {
	        this.headerVh = headerVh;
	        this.model = model;
	    }
	
	    public static OnBannerClickListener create(final SquareHeaderVH headerVh, final SquareHeaderModel model) {
	        return new SquareHeaderBannerClickListener(headerVh, model);
	    }
	
	    @java.lang.Override
	    public void OnBannerClick(final int position) {
	        // The model is fixed at creation, so rebinding new header data needs a new listener.
	        headerVh.openAdvert(model, position);
	    }
	}

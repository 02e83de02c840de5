package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to _lambda$onBindViewHolder$3; each header listener maps to its own
	 * numbered handler.
	 */
	final class SquareHeaderThirdClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderThirdClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderThirdClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh._lambda$onBindViewHolder$3(v);
	    }
	}

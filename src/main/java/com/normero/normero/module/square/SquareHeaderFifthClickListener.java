package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to _lambda$onBindViewHolder$5; each header listener maps to its own
	 * numbered handler.
	 */
	final class SquareHeaderFifthClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderFifthClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderFifthClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh._lambda$onBindViewHolder$5(v);
	    }
	}

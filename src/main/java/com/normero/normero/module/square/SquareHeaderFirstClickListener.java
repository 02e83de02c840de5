package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openJobMsgList, the handler of the header entry it stands for.
	 */
	final class SquareHeaderFirstClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderFirstClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderFirstClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh.openJobMsgList(v);
	    }
	}

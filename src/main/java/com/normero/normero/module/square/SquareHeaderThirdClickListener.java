package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openFriendGroup, the handler of the header entry it stands for.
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
	        headerVh.openFriendGroup(v);
	    }
	}

package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openFriendGroupAgain, the handler of the header entry it stands for.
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
	        headerVh.openFriendGroupAgain(v);
	    }
	}

package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openEnterpriseListAgain, the handler of the header entry it stands for.
	 */
	final class SquareHeaderFourthClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderFourthClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderFourthClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh.openEnterpriseListAgain(v);
	    }
	}

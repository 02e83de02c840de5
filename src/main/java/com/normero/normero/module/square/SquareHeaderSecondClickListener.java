package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openEnterpriseList, the handler of the header entry it stands for.
	 */
	final class SquareHeaderSecondClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderSecondClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderSecondClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh.openEnterpriseList(v);
	    }
	}

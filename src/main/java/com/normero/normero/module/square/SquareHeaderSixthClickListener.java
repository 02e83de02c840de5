package com.normero.normero.module.square;

import android.view.View;

	/**
	 * Routes a header click to openQuestions, the handler of the header entry it stands for.
	 */
	final class SquareHeaderSixthClickListener implements View.OnClickListener {
	    private final SquareHeaderVH headerVh;
	
	    private SquareHeaderSixthClickListener(final SquareHeaderVH headerVh) {
	        this.headerVh = headerVh;
	    }
	
	    public static View.OnClickListener create(final SquareHeaderVH headerVh) {
	        return new SquareHeaderSixthClickListener(headerVh);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        headerVh.openQuestions(v);
	    }
	}

/*
 * Stateless click listener shared through one static instance; every click is passed to the static
 * SquareFragment.handleClick, so no fragment reference is held.
 */
package com.normero.normero.module.square;

import android.view.View;

	final class SquareViewClickListener implements View.OnClickListener {
	    private static final SquareViewClickListener instance = new SquareViewClickListener();
	
	    private SquareViewClickListener() {
	        super();
	    }
	
	    public static View.OnClickListener getInstance() {
	        return instance;
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        SquareFragment.handleClick(v);
	    }
	}

/*
 * Runnable that hands a list captured at creation to SquareFragment.showJokesDelayed when run, so
 * the call can be posted or deferred; the private constructor leaves the static factory as the way
 * to build it.
 */
package com.normero.normero.module.square;

import java.util.ArrayList;

	final class SquareFragmentListRunnable implements Runnable {
	    private final SquareFragment fragment;
	    private final ArrayList list;
	
	    private SquareFragmentListRunnable(final SquareFragment fragment, final ArrayList list) {
	        this.fragment = fragment;
	        this.list = list;
	    }
	
	    public static Runnable create(final SquareFragment fragment, final ArrayList list) {
	        return new SquareFragmentListRunnable(fragment, list);
	    }
	
	    @java.lang.Override
	    public void run() {
	        fragment.showJokesDelayed(list);
	    }
	}

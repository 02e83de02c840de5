/*
 * Runnable that defers SquareFragment.showRandomJoke with a list captured at creation; the list
 * reference itself is held, so the fragment sees whatever the list contains when the runnable
 * runs.
 */
package com.normero.normero.module.square;

import java.util.ArrayList;

	final class SquareFragmentUpdateRunnable implements Runnable {
	    private final SquareFragment fragment;
	    private final ArrayList list;
	
	    private SquareFragmentUpdateRunnable(final SquareFragment fragment, final ArrayList list) {
	        this.fragment = fragment;
	        this.list = list;
	    }
	
	    public static Runnable create(final SquareFragment fragment, final ArrayList list) {
	        return new SquareFragmentUpdateRunnable(fragment, list);
	    }
	
	    @java.lang.Override
	    public void run() {
	        fragment.showRandomJoke(list);
	    }
	}

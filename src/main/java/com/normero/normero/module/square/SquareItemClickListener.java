/*
 * Click listener bound to one job item: it keeps the SquareItemModel given at creation and passes
 * it, with the clicked view, to SquareFragment.openJobDetail.
 */
package com.normero.normero.module.square;

import android.view.View;

	final class SquareItemClickListener implements View.OnClickListener {
	    private final SquareFragment fragment;
	    private final SquareItemModel model;
	
	    private SquareItemClickListener(final SquareFragment fragment, final SquareItemModel model) {
	        this.fragment = fragment;
	        this.model = model;
	    }
	
	    public static View.OnClickListener create(final SquareFragment fragment, final SquareItemModel model) {
	        return new SquareItemClickListener(fragment, model);
	    }
	
	    @java.lang.Override
	    public void onClick(final View v) {
	        fragment.openJobDetail(model, v);
	    }
	}

/*
 * A grid layout manager that answers the start and end checks of a lazily created ScrollHelper.
 * attachTo creates the helper if needed, then gives it the listener, this manager as edge checker
 * and finally the RecyclerView. isHelperActive reports false until some call has created the
 * helper.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class BaseGridLayoutManager extends GridLayoutManager implements ScrollHelper.EdgeChecker {
    private static final String TAG = BaseGridLayoutManager.class.getSimpleName();

    private ScrollHelper helper;

    public BaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public BaseGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private void ensureHelper() {
        if (helper == null) helper = new ScrollHelper();
    }

    public void attachTo(RecyclerView recyclerView, LoadStateListener loadStateListener) {
        ensureHelper();
        helper.setLoadStateListener(loadStateListener);
        helper.setEdgeChecker(this);
        helper.setRecyclerView(recyclerView);
    }

    public boolean isHelperActive() {
        return helper != null ? helper.isActive() : false;
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        // The first item counts as at start even when it is only partly visible.
        return findFirstVisibleItemPosition() == 0;
    }

    public ScrollHelper getHelper() {
        ensureHelper();
        return helper;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        // Needs an adapter on the RecyclerView. An empty adapter gives 0 - 1 = -1, which equals
        // the NO_POSITION (-1) returned when no child is fully visible, so an empty list reads as
        // at end.
        return findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }
}

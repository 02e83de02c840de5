/*
 * A linear layout manager with the same ScrollHelper edge checks as the grid version, plus a
 * smooth scroll whose time is derived from a pixel distance. smoothScrollToPosition estimates that
 * distance from one item's width and the number of positions to travel. It then starts a
 * PixelSpeedSmoothScroller that spreads a fixed total time over that distance and aligns the
 * target with the start edge when scrolling horizontally.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class BaseLinearLayoutManager extends LinearLayoutManager implements ScrollHelper.EdgeChecker {
    private static final String TAG = BaseLinearLayoutManager.class.getSimpleName();

    private ScrollHelper helper;

    /**
     * Total milliseconds the scroller spends covering the whole estimated distance when the scroll
     * is not short.
     */
    private int scrollDuration=150;

    public BaseLinearLayoutManager(Context context) {
        super(context);
    }

    public BaseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
        return findFirstVisibleItemPosition() == 0;
    }

    public ScrollHelper getHelper() {
        ensureHelper();
        return helper;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        return findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The second attached child supplies the per-item step width; with fewer than two children
        // the call does nothing.
        View itemView =recyclerView.getChildAt(1);
        if(itemView!=null){
            // Example: items 200 px wide, first fully visible position 2 and target 5 give |200 ×
            // (2 − 5)| = 600 px.
            int dis = Math.abs(itemView.getWidth()*(findFirstCompletelyVisibleItemPosition()-position));
                // A distance of zero means the target is already the first fully visible item (or
                // the child has no width), so nothing is started.
                if(dis==0){
                    return;
                }
                PixelSpeedSmoothScroller smoothScroller = new PixelSpeedSmoothScroller(recyclerView.getContext(),dis,scrollDuration);
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
        }
    }

    private class PixelSpeedSmoothScroller extends LinearSmoothScroller{
        private static final int SNAP_DP = 70;
        private final float distance;
        private final float  scrollSpeed;
        public PixelSpeedSmoothScroller(Context context, int distance, int scrollspeed) {
            super(context);
            this.distance = distance;

            // Uses the override below, so this is milliseconds per pixel at one millisecond per
            // dp; at density 2 it is 0.5.
            final float parentSPPX = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            float speed;
            // The 70 dp threshold is computed with the density cut to an int. Example at density
            // 2: a distance of 100 px is under 140, so speed = (int)(0.5 × 100) = 50 ms; longer
            // scrolls take scrollspeed in total.
            if(distance<SNAP_DP*(int)context.getResources().getDisplayMetrics().density){
                speed =(int)(parentSPPX*(Math.abs(distance)));
            }else{
                speed = scrollspeed;
            }
            this.scrollSpeed =speed;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // In a horizontal list the target item ends flush with the start edge.
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 1f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1f,displayMetrics);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Gives each step its share of the total. Example: dx 300 of a 600 px distance at 150
            // ms gives 75 ms.
            return (int) (dx/distance*scrollSpeed);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction comes from the outer manager, which knows the orientation and reverse
            // layout.
            return BaseLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}

/*
 * Fans one RecyclerView scroll listener out to a list of ScrollCallback objects. When scrolling
 * becomes idle, it asks an EdgeChecker whether the list sits at its start or end and reports that
 * to a LoadStateListener. The first addScrollCallback creates and installs the shared listener,
 * and setRecyclerView adds the built-in edge-checking callback. The scrolling flag records whether
 * the last state change was non-idle.
 */
package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅助实现RecyclerView的滑动监听，支持多种回调
 */
public class ScrollHelper {
    private boolean scrolling;
    private EdgeChecker edgeChecker;
    private LoadStateListener edgeCallback;
    private List<ScrollCallback> callbacks;
    RecyclerView.OnScrollListener scrollListener;

    /**
     * The listener is created once; later calls, even with another RecyclerView, reuse it without
     * installing it again. setOnScrollListener replaces any listener previously set through that
     * method.
     */
    private void installScrollListener(RecyclerView recyclerView) {
        if(scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    for (ScrollCallback scb : callbacks) {
                        scb.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    for(ScrollCallback scb : callbacks) {
                        scb.onScrolled(recyclerView, dx, dy);
                    }
                }
            };
            recyclerView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * Edge checks run only on the idle state and only when a LoadStateListener is set; edgeChecker
     * is then called without a null check, so it must be set first. Top is checked before bottom,
     * so a list that fits on screen can report both.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        addScrollCallback(recyclerView, new ScrollCallback() {
            private void checkTop(RecyclerView rv) {
                if (edgeChecker.isAtStart(rv)) {
                    edgeCallback.onReachTop(rv);
                }
            }

            private void checkBottom(RecyclerView rv) {
                if (edgeChecker.isAtEnd(rv)) {
                    edgeCallback.onReachBottom(rv);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    if (edgeCallback != null) {
                        checkTop(recyclerView);
                        checkBottom(recyclerView);
                    }
                } else
                    scrolling = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Null callbacks are ignored, and the list is created on the first real one.
     */
    public void addScrollCallback(RecyclerView recyclerView, ScrollCallback scb) {
        if (scb != null) {
            if (callbacks == null)
                callbacks = new ArrayList<>();
            callbacks.add(scb);
            installScrollListener(recyclerView);
        }
    }

    public void setLoadStateListener(LoadStateListener cb) {
        edgeCallback = cb;
    }

    public void setEdgeChecker(EdgeChecker checker) {
        edgeChecker = checker;
    }

    /**
     * True from a non-idle state change until the next idle one.
     */
    public boolean isActive() {
        return scrolling;
    }


    public interface EdgeChecker {
        boolean isAtStart(RecyclerView rv);
        boolean isAtEnd(RecyclerView rv);
    }

}

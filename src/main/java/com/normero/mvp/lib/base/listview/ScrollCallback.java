/*
 * Mirrors the two OnScrollListener callbacks, so one dispatcher can forward them to many
 * receivers.
 */
package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

/**
 * 滑动回调，支持多种监听同时使用
 */
public interface ScrollCallback {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

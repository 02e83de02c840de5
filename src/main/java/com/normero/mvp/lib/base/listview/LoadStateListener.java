/*
 * Callbacks fired when a scroll stops at the list's top or bottom.
 */
package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

public interface LoadStateListener {
    void onReachTop(RecyclerView recyclerView);
    void onReachBottom(RecyclerView recyclerView);
}

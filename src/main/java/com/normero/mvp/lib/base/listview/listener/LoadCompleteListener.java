package com.normero.mvp.lib.base.listview.listener;

/**
 * Told when a page with items has been added; the argument is the page index.
 */
public interface LoadCompleteListener {
    void onLoadComplete(int page);
}

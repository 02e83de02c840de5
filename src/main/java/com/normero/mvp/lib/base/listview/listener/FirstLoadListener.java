package com.normero.mvp.lib.base.listview.listener;

/**
 * Told when a page comes back empty (or failed); the argument is the page index.
 */
public interface FirstLoadListener {
    void onFirstLoad(int page);
}

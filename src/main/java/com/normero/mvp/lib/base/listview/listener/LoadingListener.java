package com.normero.mvp.lib.base.listview.listener;

/**
 * Told when a page starts loading; the argument is the page index.
 */
public interface LoadingListener {
    void onLoading(int page);
}

package com.normero.normero.module.fun.detail;

import android.os.Bundle;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

/**
 * Forwards page-load completion to the fragment's scrollToComment, passing the same Bundle
 * captured at creation with each page number.
 */
final class JokeDetailFragmentPageListener implements LoadCompleteListener {
    private final JokeDetailFragment fragment;
    private final Bundle bundle;

    private JokeDetailFragmentPageListener(JokeDetailFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static LoadCompleteListener create(JokeDetailFragment fragment, Bundle bundle) {
        return new JokeDetailFragmentPageListener(fragment, bundle);
    }

    @Override
    public void onLoadComplete(int page) {
        this.fragment.scrollToComment(this.bundle, page);
    }
}

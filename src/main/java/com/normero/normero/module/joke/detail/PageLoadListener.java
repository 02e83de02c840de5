package com.normero.normero.module.joke.detail;

import android.os.Bundle;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

/**
 * Holds the fragment and the Bundle it was created with, so every loaded page hands those same
 * arguments, with the page number, to the fragment's scrollToComment.
 */
final class PageLoadListener implements LoadCompleteListener {
    private final JokeDetailFragment fragment;
    private final Bundle bundle;

    private PageLoadListener(JokeDetailFragment jokeDetailFragment, Bundle bundle) {
        this.fragment = jokeDetailFragment;
        this.bundle = bundle;
    }

    public static LoadCompleteListener of(JokeDetailFragment jokeDetailFragment, Bundle bundle) {
        return new PageLoadListener(jokeDetailFragment, bundle);
    }

    @Override // com.normero.mvp.lib.base.listview.listener.LoadCompleteListener
    public void onLoadComplete(int i) {
        this.fragment.scrollToComment(this.bundle, i);
    }
}

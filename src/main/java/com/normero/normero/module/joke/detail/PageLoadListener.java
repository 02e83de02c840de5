package com.normero.normero.module.joke.detail;

import android.os.Bundle;

import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;

/**
 * Holds the fragment and the Bundle it was created with, so every page request reuses those same
 * arguments along with the requested page number.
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
    public void loadPage(int i) {
        JokeDetailFragment.access$3000(this.fragment, this.bundle, i);
    }
}

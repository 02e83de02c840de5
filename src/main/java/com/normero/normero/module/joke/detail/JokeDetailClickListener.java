/*
 * Forwards a click to the detail fragment's onBackClick along with the clicked view; the
 * constructor is private, so instances come only from the static of factory.
 */
package com.normero.normero.module.joke.detail;

import android.view.View;

final class JokeDetailClickListener implements View.OnClickListener {
    private final JokeDetailFragment fragment;

    private JokeDetailClickListener(JokeDetailFragment jokeDetailFragment) {
        this.fragment = jokeDetailFragment;
    }

    public static View.OnClickListener of(JokeDetailFragment jokeDetailFragment) {
        return new JokeDetailClickListener(jokeDetailFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onBackClick(view);
    }
}

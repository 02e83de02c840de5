package com.normero.normero.module.fun.detail;

import android.view.View;

/**
 * Forwards reload clicks to the fragment's static onReloadClick and holds a strong reference to
 * the fragment.
 */
final class JokeDetailFragmentReloadClickListener implements View.OnClickListener {
    private final JokeDetailFragment fragment;

    private JokeDetailFragmentReloadClickListener(JokeDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JokeDetailFragment fragment) {
        return new JokeDetailFragmentReloadClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JokeDetailFragment.onReloadClick(this.fragment, view);
    }
}

package com.normero.normero.module.fun.detail;

import android.view.View;

/**
 * Forwards view clicks to the fragment's static onViewClick and holds a strong reference to the
 * fragment.
 */
final class JokeDetailFragmentClickListener implements View.OnClickListener {
    private final JokeDetailFragment fragment;

    private JokeDetailFragmentClickListener(JokeDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JokeDetailFragment fragment) {
        return new JokeDetailFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JokeDetailFragment.onViewClick(this.fragment, view);
    }
}

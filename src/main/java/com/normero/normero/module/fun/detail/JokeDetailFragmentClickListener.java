package com.normero.normero.module.fun.detail;

import android.view.View;

/**
 * Forwards clicks on the title's back arrow to the fragment's onBackClick and holds a strong
 * reference to the fragment.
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
        this.fragment.onBackClick(view);
    }
}

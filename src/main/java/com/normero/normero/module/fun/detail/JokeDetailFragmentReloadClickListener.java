package com.normero.normero.module.fun.detail;

import android.view.View;

/**
 * Forwards clicks on the send button to the fragment's submitComment (which reloads the comments
 * once the comment is in) and holds a strong reference to the fragment.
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
        this.fragment.submitComment(view);
    }
}

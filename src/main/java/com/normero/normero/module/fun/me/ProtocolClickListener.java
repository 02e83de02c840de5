/*
 * Opens the protocol page for one fragment on click; unlike the About listener it keeps the
 * fragment, since openProtocol reads the fragment's string resources.
 */
package com.normero.normero.module.fun.me;

import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {

    private final FunMeFragment fragment;

    public static View.OnClickListener create(FunMeFragment funMeFragment) {
        return wrap(funMeFragment);
    }

    private ProtocolClickListener(FunMeFragment funMeFragment) {
        this.fragment = funMeFragment;
    }

    private static View.OnClickListener wrap(FunMeFragment funMeFragment) {
        return new ProtocolClickListener(funMeFragment);
    }

    @Override
    public void onClick(View view) {
        fragment.openProtocol(view);
    }
}

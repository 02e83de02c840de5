/*
 * Routes a click to the About screen through one shared stateless listener, which needs no
 * fragment reference because FunMeFragment.openAbout is static.
 */
package com.normero.normero.module.fun.me;

import android.view.View;

final class FunAboutClickListener implements View.OnClickListener {

    private static final FunAboutClickListener INSTANCE = new FunAboutClickListener();

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    private FunAboutClickListener() {
    }

    @Override
    public void onClick(View view) {
        FunMeFragment.openAbout(view);
    }
}

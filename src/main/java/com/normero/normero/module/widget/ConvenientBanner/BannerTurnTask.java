/*
 * Wraps one auto-turn step of WTPConvenientBanner as a Runnable. create stores the banner and an
 * int, and run hands that int back to turnToNext, which uses it as the delay before the next step.
 */
package com.normero.normero.module.widget.ConvenientBanner;

// Moves the banner to the next page after the given delay
final class BannerTurnTask implements Runnable {
    private final WTPConvenientBanner banner;
    /**
     * setTurning passes its delay in milliseconds here, so despite the name this holds the delay
     * that turnToNext reuses for the following post.
     */
    private final int position;

    private BannerTurnTask(WTPConvenientBanner banner, int position) {
        this.banner = banner;
        this.position = position;
    }

    public static Runnable create(WTPConvenientBanner banner, int position) {
        return wrap(banner, position);
    }

    private static Runnable wrap(WTPConvenientBanner banner, int position) {
        return new BannerTurnTask(banner, position);
    }

    @Override
    public void run() {

        banner.turnToNext(position);
    }
}

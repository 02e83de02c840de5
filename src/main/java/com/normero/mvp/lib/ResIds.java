package com.normero.mvp.lib;

/**
 * Layout ids the list library reads as plain constants.
 */
public final class ResIds {
    public static final class LayoutIds {
        public static final int list_footer_view = R.layout.list_footer_view;
    }
}

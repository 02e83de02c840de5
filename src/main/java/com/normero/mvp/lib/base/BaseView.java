package com.normero.mvp.lib.base;

/**
 * Marker for the view type a presenter talks to.
 */
public interface BaseView {
}

package com.normero.mvp.lib.base;

/**
 * Marker for the model type a screen creates beside its presenter.
 */
public interface BaseModelCreate {
}

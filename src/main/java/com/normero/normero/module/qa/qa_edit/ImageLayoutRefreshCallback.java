package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.widget.DynImageLayout;


/**
 * Forwards the image layout's add-image tap to the fragment, which checks permission before
 * picking an image. Holds a strong reference to that fragment.
 */
final class ImageLayoutRefreshCallback implements DynImageLayout.ImageLayoutListener {
    private final QaeditFragment fragment;

    private ImageLayoutRefreshCallback(QaeditFragment qaeditFragment) {
        this.fragment = qaeditFragment;
    }

    public static DynImageLayout.ImageLayoutListener create(QaeditFragment qaeditFragment) {
        return new ImageLayoutRefreshCallback(qaeditFragment);
    }

    @Override
    public void onAddImage() {
        this.fragment.checkPermissionAndPickImage();
    }
}

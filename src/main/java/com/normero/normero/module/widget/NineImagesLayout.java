/*
 * Fills a three-column grid with up to nine square picture cells each time setImageList is called,
 * removing the previous cells first. Every URI passed in is kept in imageUris, even past the
 * ninth. Tapping a cell opens a GalleryDialog over that full list, starting at the tapped picture,
 * with delete turned off and no callback.
 */
package com.normero.normero.module.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures, three to a row. Tapping one previews them all in a GalleryDialog
 * without the delete button.
 */
public class NineImagesLayout extends GridLayout {

    private static final int MAX_IMAGES = 9;

    private final List<Uri> imageUris = new ArrayList<>();

    public NineImagesLayout(Context context) {
        this(context, null);
    }

    public NineImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * Replaces the pictures; null or empty clears them.
     */
    public void setImageList(List<Uri> uris) {
        removeAllViews();
        imageUris.clear();
        if (uris == null) {
            return;
        }
        imageUris.addAll(uris);
        int size = DensityUtil.dip2px(getContext(), 96);
        // Cells stop at MAX_IMAGES: with twelve URIs nine cells show, but the gallery is still
        // given all twelve.
        for (int i = 0; i < imageUris.size() && i < MAX_IMAGES; i++) {
            final Uri uri = imageUris.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderManager.getInstance().loadUrl(getContext(), uri.toString(), R.drawable.gray_image, R.drawable.gray_image, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GalleryDialog dialog = new GalleryDialog(getContext());
                    dialog.hideDeleteButton();
                    // A copy is passed, so a later setImageList cannot change the list held by an
                    // open dialog.
                    dialog.showImages(uri, new ArrayList<>(imageUris), null);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            // These margins are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            addView(imageView, params);
        }
    }
}

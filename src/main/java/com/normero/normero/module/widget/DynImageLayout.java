/*
 * Keeps the picked pictures in images and rebuilds the whole three-column grid from that list
 * through refreshLayout whenever it changes. setSelectedImages replaces the list, onImageDeleted
 * removes one entry and setReadOnly drops the add cell; each of them ends by calling
 * refreshLayout. The add cell does nothing but call the listener.
 */
package com.normero.normero.module.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post, three to a row, with a "+" cell that asks the listener
 * for more. Tapping a picture previews them all in a GalleryDialog, where one can be deleted.
 * Read-only, it shows the pictures without the "+" cell or the delete button.
 */
public class DynImageLayout extends GridLayout {

    public interface ImageLayoutListener {
        void onAddImage();
    }

    private final List<Uri> images = new ArrayList<>();
    private ImageLayoutListener listener;
    private boolean readOnly;

    public DynImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // Draws the starting state right away: no pictures, only the add cell.
        refreshLayout();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after the next
     * refreshLayout.
     */
    public List<Uri> getSelectedImages() {
        return images;
    }

    /**
     * Replaces the pictures with the given paths or URLs (the picker hands back the whole
     * selection); null clears them.
     */
    public void setSelectedImages(List<String> paths) {
        images.clear();
        if (paths != null) {
            for (String path : paths) {
                images.add(Uri.parse(path));
            }
        }
        refreshLayout();
    }

    public void setOnAddImageListener(ImageLayoutListener listener) {
        this.listener = listener;
    }

    public void setReadOnly() {
        readOnly = true;
        refreshLayout();
    }

    /**
     * Removes the first equal Uri. If the Uri is not in the list, nothing is removed, but the grid
     * is still rebuilt.
     */
    void onImageDeleted(Uri uri) {
        images.remove(uri);
        refreshLayout();
    }

    public void refreshLayout() {
        // Every cell is discarded and made again, so the views match images after each call; with
        // no images in read-only mode the grid ends up empty.
        removeAllViews();
        // Side of each square cell, in pixels, for 80dp.
        int size = DensityUtil.dip2px(getContext(), 80);
        for (final Uri uri : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderManager.getInstance().loadUrl(getContext(), uri.toString(), R.drawable.gray_image, R.drawable.gray_image, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GalleryDialog dialog = new GalleryDialog(getContext());
                    if (readOnly) {
                        dialog.hideDeleteButton();
                    }
                    // The dialog gets a copy of the list, so changes it makes to its own list do
                    // not touch images; the callback built from this layout is the only route
                    // back.
                    dialog.showImages(uri, new ArrayList<>(images), DynImageUriCallback.create(DynImageLayout.this));
                }
            });
            addView(imageView, cellParams(size));
        }
        // The add cell is added after the pictures, so it is always the last cell; if no listener
        // is set, tapping it does nothing.
        if (!readOnly) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(30);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.drawable.gray_image);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddImage();
                    }
                }
            });
            addView(add, cellParams(size));
        }
    }

    private LayoutParams cellParams(int size) {
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        // These margins are raw pixels, not dp.
        params.setMargins(4, 4, 4, 4);
        return params;
    }
}

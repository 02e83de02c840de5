// Stand-in for Sketch (me.xiaopan.sketch): one display request.
package me.xiaopan.sketch;

import android.net.Uri;

import java.io.File;

/**
 * One display request, run by {@link #commit()}.
 */
public class DisplayHelper {

    private final String uri;
    private final SketchImageView imageView;
    private int loadingImageRes;

    DisplayHelper(String uri, SketchImageView imageView) {
        this.uri = uri;
        this.imageView = imageView;
    }

    /** Drawable shown until the image is in place. */
    public DisplayHelper loadingImage(int drawableResId) {
        this.loadingImageRes = drawableResId;
        return this;
    }

    public void commit() {
        if (imageView == null) {
            return;
        }
        if (loadingImageRes != 0) {
            imageView.setImageResource(loadingImageRes);
        }
        // Unlike Sketch, which downloads http and https images, this stub turns such uris into
        // null, so only the loading image is shown.
        Uri local = localUri(uri);
        if (local != null) {
            imageView.setImageURI(local);
        }
    }

    static Uri localUri(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        if (uri.startsWith("/")) {
            return new File(uri).isFile() ? Uri.fromFile(new File(uri)) : null;
        }
        if (uri.startsWith("file://") || uri.startsWith("content://") || uri.startsWith("android.resource://")) {
            return Uri.parse(uri);
        }
        return null;
    }
}

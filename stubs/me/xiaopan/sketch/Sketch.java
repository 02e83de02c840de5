// Stand-in for Sketch (me.xiaopan.sketch): the image display entry point, without network
// loading.
package me.xiaopan.sketch;

import android.content.Context;

/**
 * {@code Sketch.with(context).display(uri, view).loadingImage(res).commit()} shows the loading
 * image, then replaces it with the image when the uri is a local file, file:// , content:// or
 * android.resource:// uri. http(s) images are not fetched: the loading image stays.
 */
public class Sketch {

    private final Context context;

    private Sketch(Context context) {
        this.context = context;
    }

    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(uri, imageView);
    }
}

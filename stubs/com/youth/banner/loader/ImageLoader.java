// Stand-in for Banner 1.x (com.youth.banner): the app's hook that puts an image into a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts the image at {@code path} (one of the banner's images) into {@code imageView}.
 */
public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);
}

// Stand-in for Sketch (me.xiaopan.sketch): a view's display options.
package me.xiaopan.sketch;

/**
 * Display options of a {@link SketchImageView}. GIF decoding is recorded only: the stand-in shows
 * local GIFs as still images.
 */
public class DisplayOptions {

    private boolean decodeGifImage;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }
}

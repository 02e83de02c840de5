// Stand-in for Sketch (me.xiaopan.sketch): the image view that Sketch displays into.
package me.xiaopan.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with display options.
 */
public class SketchImageView extends ImageView {

    private final DisplayOptions options = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return options;
    }
}

// Stand-in for PhotoPicker (me.iwf.photopicker): the builder that starts the picker screen.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Entry point: {@code PhotoPicker.builder()...start(...)} opens {@link PhotoPickerActivity}, which
 * returns the chosen file paths to onActivityResult as an ArrayList&lt;String&gt; extra under
 * {@link #KEY_SELECTED_PHOTOS}.
 */
public class PhotoPicker {

    /** Result extra: the chosen paths. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    static final int DEFAULT_MAX_COUNT = 9;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    /**
     * The picker's settings. The setters for count and flags keep their obfuscated names, the
     * only ones the app uses.
     */
    public static class PhotoPickerBuilder {

        private int maxCount = DEFAULT_MAX_COUNT;
        private boolean showCamera = true;
        private boolean showGif;
        private boolean previewEnabled = true;
        private ArrayList<String> selected;

        /** Sets the most photos the user may choose. */
        public PhotoPickerBuilder a(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Sets whether the picker offers to take a photo with the camera. */
        public PhotoPickerBuilder b(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /** Sets whether GIF images are listed. */
        public PhotoPickerBuilder a(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** Sets whether a preview is offered (the stand-in has none). */
        public PhotoPickerBuilder c(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        /** Paths (or file Uri strings) shown as already chosen. */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, maxCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            if (selected != null) {
                intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, new ArrayList<>(selected));
            }
            return intent;
        }

        /** Opens the picker; the result goes to {@code activity}'s onActivityResult. */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }

        /** Opens the picker; the result goes to {@code fragment}'s onActivityResult. */
        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(getIntent(context), requestCode);
        }
    }
}

/*
 * Runs one camera capture and reports where the image ended up. onCreate first tries to get an
 * intent and a file path from picker and uses request code 233. If that throws IOException, it
 * falls back to a bare ACTION_IMAGE_CAPTURE with code 1, which returns only a thumbnail Bitmap.
 * onActivityResult chooses its branch by that code. photoPath is the only state shared between the
 * two calls, and onSaveInstanceState carries it across recreation.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.normero.mvp.lib.base.eventbus.SafeEventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import me.iwf.photopicker.d.b_2;

/**
 * Starts a camera capture, posts the resulting file path as a PhotoPickerEvent, and finishes on
 * every result. A cancel posts an empty list.
 */
public class PhotoTakeActivity extends AppCompatActivity {

    private b_2 picker;
    // The file the running capture writes, kept when the screen is recreated.
    private String photoPath;

    /**
     * Creates an empty, uniquely named JPEG file in the app cache directory, creating the
     * directory first if it is missing. Returns null if getCacheDir gives null or if createNewFile
     * throws.
     */
    private File createImageFile() {
        File cacheDir = getCacheDir();
        File cacheFile = null;
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // The random UUID prefix gives each capture its own name, so the delete below matters
            // only if that name already exists.
            String fileName = UUID.randomUUID() + "_geolo_take" + ".jpg";
            cacheFile = new File(cacheDir, fileName);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return cacheFile;
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,PhotoTakeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if(resultCode == RESULT_OK){
            if (requestCode == 1 && imageReturnedIntent!=null &&  imageReturnedIntent.hasExtra("data")) {
                // With code 1 the camera hands back only an in-memory Bitmap. It is written as a
                // JPEG at quality 80 into a new cache file, and that file's path is posted.
                Bitmap imageBitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");
                if(imageBitmap!=null){
                    try {
                        File imageFile = createImageFile();
                        BufferedOutputStream bos;
                        bos = new BufferedOutputStream(
                                new FileOutputStream(imageFile));
                        try {
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        ArrayList<String> returnPhotos = new ArrayList();
                        returnPhotos.add(imageFile.getPath());
                        SafeEventBus.getInstance().postEvent(new PhotoPickerEvent(returnPhotos));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if(requestCode == 233) {
                ArrayList<String> returnPhotos = new ArrayList();
                returnPhotos.add(photoPath);
                SafeEventBus.getInstance().postEvent(new PhotoPickerEvent(returnPhotos));
            }
        } else {
            // A cancel posts an empty list, so the waiting PhotoPicker still receives a result and
            // unregisters.
            SafeEventBus.getInstance().postEvent(new PhotoPickerEvent(new ArrayList<String>()));
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one onCreate reads back on recreation.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = new b_2(this);
        // A recreated screen (after a rotation) waits for the capture already running.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            return;
        }
        Intent intent;
        int requestCode;

        // If this throws IOException, photoPath stays null and code 1 is used, so the bitmap
        // branch in onActivityResult handles the result.
        try {
            intent = picker.a();
            photoPath = picker.c();
            requestCode = 233;
        } catch (IOException e) {
            intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            requestCode = 1;
        }
        startActivityForResult(intent, requestCode);
    }
}

// Stand-in for PhotoPicker (me.iwf.photopicker), obfuscated name kept: the camera-capture helper
// that makes the output file and the capture intent.
package me.iwf.photopicker.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes a new JPEG file for the camera and the ACTION_IMAGE_CAPTURE intent that writes it.
 * The file is handed to the camera through a FileProvider with authority
 * "&lt;package&gt;.fileprovider" when the app declares one, otherwise as a file:// Uri.
 */
public class b_2 {

    private final Context context;
    private String currentPhotoPath;

    public b_2(Context context) {
        this.context = context;
    }

    /** Creates the output file and returns the capture intent; IOException when no file can be made. */
    public Intent a() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            throw new IOException("no external pictures directory");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        currentPhotoPath = file.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Path of the file the last capture intent writes, or null. */
    public String c() {
        return currentPhotoPath;
    }

    private Uri uriFor(File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException noProvider) {
            return Uri.fromFile(file);
        }
    }
}

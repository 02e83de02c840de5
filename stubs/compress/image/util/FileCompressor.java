// Stand-in for the image compression library (compress.image.util): downscales large photos
// before upload.
package compress.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link #compress(File)} returns a JPEG (quality 80) in the app cache dir whose long side is at
 * most {@value #MAX_SIDE}px when the input is a decodable image larger than that, the input itself
 * when it is small or not an image, and null when it is missing or cannot be compressed.
 */
public class FileCompressor {

    private static final String TAG = "FileCompressor";
    static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static FileCompressor instance;

    private final Context appContext;

    private FileCompressor(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized FileCompressor get(Context context) {
        if (instance == null) {
            instance = new FileCompressor(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    public File compress(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= MAX_SIDE) {
            return file;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sample = 1;
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            if (decoded == null) {
                return null;
            }
            Bitmap out = scaleAndRotate(decoded, rotationOf(file));
            File dir = appContext.getCacheDir();
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                return null;
            }
            File target = File.createTempFile("compress_", ".jpg", dir);
            OutputStream os = new FileOutputStream(target);
            boolean written;
            try {
                written = out.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                os.close();
                out.recycle();
            }
            if (!written) {
                target.delete();
                return null;
            }
            return target;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            Log.w(TAG, "compress failed: " + file, e);
            return null;
        }
    }

    /** Scales to at most MAX_SIDE on the long side, turns upright, and flattens onto white. */
    private static Bitmap scaleAndRotate(Bitmap src, int degrees) {
        int w = src.getWidth();
        int h = src.getHeight();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        if (degrees != 0) {
            m.postRotate(degrees);
        }
        Bitmap transformed = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        if (transformed != src) {
            src.recycle();
        }
        if (!transformed.hasAlpha()) {
            return transformed;
        }
        Bitmap flat = Bitmap.createBitmap(transformed.getWidth(), transformed.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(flat);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(transformed, 0, 0, null);
        transformed.recycle();
        return flat;
    }

    private static int rotationOf(File file) {
        try {
            int o = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}

/*
 * Turns a Uri into a file-system path string, or null when it cannot. getPath first checks for a
 * document Uri on API 19 and above and branches on the provider authority tested by the three
 * is*Document helpers: external-storage documents build the path directly, while downloads and
 * media documents resolve an id and ask queryFilePath. queryFilePath reads the _data column of the
 * first row a query returns. Other content Uris are queried as they are, file Uris return their
 * path part, and any other scheme gives null.
 */
package com.normero.normero.module.widget;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {

    /**
     * 获取文件真实地址
     */
    @SuppressLint("NewApi")
    public static String getPath(final Context context, final Uri contentUri) {
        // DocumentProvider
        String path = null;
        // The SDK check comes first and short-circuits, so DocumentsContract is only touched on
        // API 19 and above, which is also why the NewApi lint warning is suppressed.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // An id such as primary:DCIM/a.jpg splits into type primary and split[1]
                // DCIM/a.jpg.
                final String[] split = docId.split(":");
                final String type = split[0];

                // Only the primary volume is handled; any other type leaves path null.
                if ("primary".equalsIgnoreCase(type)) {
                    path =  Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(contentUri)) {
                final String id = DocumentsContract.getDocumentId(contentUri);
                // The document id must parse as a long for withAppendedId; a non-numeric id throws
                // NumberFormatException, which is caught so the result is null.
                try {
                    final Uri downloadUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    path = queryFilePath(context, downloadUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // Stays null for any type other than image, video or audio, and then no query runs
                // and null is returned.
                Uri mediaContentUri = null;
                if ("image".equals(type)) {
                    mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Matches the row whose _id equals the part after the colon, so an id such as
                // image:42 queries row 42 of the images table.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                if (mediaContentUri != null) {
                    path = queryFilePath(context, mediaContentUri, selection, selectionArgs);
                }
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // A content Uri that is not a document is queried directly with no filter.
            path = queryFilePath(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // For a file Uri the path part already names the file.
            path = contentUri.getPath();
        }

        return path;
    }

    /**
     * get file path by cursor query
     */
    public static String queryFilePath(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        // Declared outside try so finally can close it on every exit: early returns, a normal
        // return and exceptions.
        Cursor cursor = null;
        final String col = "_data";
        final String[] proj = { col };
        try {
            cursor = context.getContentResolver().query(uri, proj, selection, selectionArgs, null);
            // The resolver can return null, for example when the provider is unknown; that maps to
            // a null path.
            if (cursor == null) {
                return null;
            }
            // An empty result gives null; otherwise only the first row is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Throws IllegalArgumentException if the provider has no _data column; it is not
            // caught here and reaches the caller.
            final int columnIndex = cursor.getColumnIndexOrThrow(col);
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Exact, case-sensitive authority match; equals on the literal makes a null authority give
     * false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}

package com.normero.normero.module.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Builds the intent that opens a file in whatever app handles its type. The file is a local path
 * or a URL (a project's uploaded attachments); its type comes from the extension, any type when
 * the extension is unknown.
 */
public class OpenFileUtils {

    public static Intent getOpenFileIntent(String filePath) {
        Uri uri = filePath.contains("://") ? Uri.parse(filePath) : Uri.fromFile(new File(filePath));
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String type = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, TextUtils.isEmpty(type) ? "*/*" : type);
        return intent;
    }
}

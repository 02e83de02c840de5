package com.normero.lib.thirdutils.upload_file;

import java.io.Serializable;

/**
 * One file to upload: the local path in, the uploaded URL out.
 */
public class UploadFileModel implements Serializable {
    public String localPath;
    public String urlPath;
    public boolean isSuccessUpload;
}

/*
 * Fetches an upload token as a logged-in user, writes two small PNG files to the cache directory
 * and uploads both with ImageUploader. Each model the upload emits is collected, and once both
 * have arrived the test checks that every file's urlPath lies under the server's files/ path,
 * serves non-empty bytes and differs from the other file's.
 */
package com.normero.lib.thirdutils.upload_file;

import android.app.Application;
import android.graphics.Bitmap;

import com.normero.apiserver.ApiServer;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;

/** TokenModel fetches qn/token; ImageUploader uploads through the Qiniu SDK and fills urlPath. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {

    @Test
    public void eachUploadedFileGetsItsUrl() throws Exception {
        ApiServer server = TestServer.get();
        TestServer.login("13800000002", "job123456");
        Application app = RuntimeEnvironment.getApplication();
        // AtomicReference lets the subscription set the token while the test waits on it.
        AtomicReference<TokenModel> token = new AtomicReference<>();
        new TokenModel().getToken(new ApiClientConfig()).subscribe(token::set);
        TestServer.await(() -> token.get() != null);

        ArrayList<UploadFileModel> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getCacheDir(), "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Widths of 8 and 9 pixels make the two PNG files differ in content.
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            UploadFileModel model = new UploadFileModel();
            model.localPath = file.getPath();
            files.add(model);
        }
        // CopyOnWriteArrayList, so adds from the subscriber and reads in the wait need no locking.
        List<UploadFileModel> done = new CopyOnWriteArrayList<>();
        ImageUploader.uploadFiles(app, token.get(), files).subscribe(m -> done.add((UploadFileModel) m));
        TestServer.await(() -> done.size() == 2);
        for (UploadFileModel model : files) {
            // The urlPath doubles as the failure message, so a wrong value shows up in the report.
            assertTrue(model.urlPath, model.urlPath.startsWith(server.url() + "files/"));
            byte[] served = new URL(model.urlPath).openStream().readAllBytes();
            assertTrue(served.length > 0);
        }
        assertNotEquals(files.get(0).urlPath, files.get(1).urlPath);
    }
}

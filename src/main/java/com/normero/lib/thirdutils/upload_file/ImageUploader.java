/*
 * Uploads local image files with the upload SDK and sets each model's urlPath to the address of
 * the stored file. Each single-file uploadFile blocks its thread on a latch until the SDK's
 * completion handler fires or 200 seconds pass, and reports through UploadCallback.
 * createUploadTasks wraps each file in an RxJava Single that runs this blocking upload on the io
 * scheduler. uploadFiles combines those Singles through ObservableUtils. The Context variants
 * compress each file first and store it under a random key; the others upload the file unchanged
 * under its own file name.
 */
package com.normero.lib.thirdutils.upload_file;

import android.content.Context;
import android.text.TextUtils;

import com.normero.mvp.lib.util.ObservableUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import compress.image.util.FileCompressor;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageUploader {
    //七牛基础地址
    private static final String BASE_URL = "http://uploads.example/";
    private static final String SOURCE_FILE_NAME = "ImageUploadUtil.java";

    /**
     * The setting normero.upload.url, when given, points the uploads at that host instead of the
     * hosts the SDK finds for itself.
     */
    private static UploadManager newUploadManager() {
        // This is a JVM system property, not an Android setting. A null or empty value keeps the
        // SDK's default configuration.
        String host = System.getProperty("normero.upload.url");
        if (TextUtils.isEmpty(host)) {
            return new UploadManager();
        }
        String domain = host.replaceFirst("^https?://", "").replaceFirst("/+$", "");
        // useHttps(false) makes the SDK send uploads to that host over plain HTTP.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{domain})).useHttps(false).build());
    }

    /**
     * @param context
     * @param tokenModel model
     * @param uploadFileModels
     * @return rxjava 监听
     */
    public static Observable uploadFiles(Context context, TokenModel tokenModel, ArrayList<UploadFileModel> uploadFileModels) {
        // Builds one Single per model. How they are merged, and whether they run concurrently, is
        // decided by ObservableUtils.fromSingles.
        return ObservableUtils.fromSingles(createUploadTasks(context, tokenModel, uploadFileModels));
    }

    /**
     * Same as the Context overload, but the tasks skip compression and use each file's name as the
     * storage key.
     */
    public static Observable uploadFiles(TokenModel tokenModel, ArrayList<UploadFileModel> uploadFileModels) {
        return ObservableUtils.fromSingles(createUploadTasks(tokenModel, uploadFileModels));
    }

    /**
     * onUploadStart runs on the thread that called uploadFile, while progress and completion come
     * from the SDK's handlers. onUploadError receives a null model when the given fileModel was
     * null.
     */
    public interface UploadCallback{
        void onUploadStart(UploadFileModel fileModel);
        void onUploadProgress(UploadFileModel fileModel,double percent);
        void onUploadError(UploadFileModel fileModel, String info);
        void onUploadSuccess(UploadFileModel fileModel);
    }

    /**
     * 线程中运行,上传单个文件
     * @param tokenModel tokenModel
     * @param fileModel fileModel
     * @param callback callback
     */
    static public void uploadFile(Context context,TokenModel tokenModel, final UploadFileModel fileModel, final UploadCallback callback) {

        if(callback!=null) {
            callback.onUploadStart(fileModel);
        }

        // The checks run in order: token, model, path. Each failure sends one error callback and
        // returns before the latch or the SDK is used.
        if(TextUtils.isEmpty(tokenModel.token)) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> uptoken == null");
            }
            return;
        }

        if(fileModel==null) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> UploadFileModel == null");
            }
            return;
        }

        if(TextUtils.isEmpty(fileModel.localPath)) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> localPath == null");
            }
            return;
        }

        //定义文件
        File file = new File(fileModel.localPath);

        //文件压缩
        File outFile = FileCompressor.get(context).compress(file);
        // When the compressor returns null, the original file is uploaded unchanged.
        if(outFile!=null) {
            file = outFile;
        }

        final File file_ = file;

        //执行上传文件
        final CountDownLatch signal = new CountDownLatch(1);
        // A fresh UploadManager is built for each file, so a change to normero.upload.url takes
        // effect on the next upload.
        UploadManager uploadManager = newUploadManager();

        //设置七牛保存的文件key
        String uuid = UUID.randomUUID() + "_geolo_";

        // The key is a random UUID plus a fixed suffix, so every upload from this variant is
        // stored under a new name and the local file name is not kept.
        String key = uuid;

        //设置上传配置
        Map<String, String> params = new HashMap<>();
        // One fixed custom parameter is sent along with every upload.
        params.put("x:foo", "fooval");

        // The arguments are: the params map, no explicit mime type, CRC checking on, the progress
        // handler, and no cancellation signal.
        UploadOptions optional = new UploadOptions(params, null, true, new UpProgressHandler(){
            public void progress(String key, double percent){
                if(callback!=null) {
                    callback.onUploadProgress(fileModel,percent);
                }
            }
        },
        null);

        uploadManager.put(file_, key, tokenModel.token, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // urlPath is set only when a callback exists, so with a null callback a successful
                // upload leaves the model without an address.
                if(info.isOK()) {
                    if(callback!=null) {
                        //返回地址
                        if(TextUtils.isEmpty(tokenModel.domin)) {
                            // Without a domain the key is appended directly to BASE_URL.
                            fileModel.urlPath = BASE_URL + key;
                        }else{
                            fileModel.urlPath = "http://" + tokenModel.domin + File.separator + key;
                        }
                        callback.onUploadSuccess(fileModel);
                    }
                }else{
                    if(callback!=null) {
                        callback.onUploadError(fileModel,"uploadManager -- complete , error info:" + info);
                    }
                }
                // The latch is released on both success and error, which unblocks the await below.
                signal.countDown();
            }
        }, optional);

        try {
            // Returns after 200 seconds even if complete has not fired. A late complete still
            // updates the model and calls the callback afterwards. An interrupt is logged and the
            // thread's interrupt status is restored.
            signal.await(200, TimeUnit.SECONDS); //等待complete
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

    }

    /**
     * 线程中运行,上传单个文件
     * @param tokenModel tokenModel
     * @param fileModel fileModel
     * @param callback callback
     */
    static public void uploadFile(TokenModel tokenModel,final UploadFileModel fileModel,final  UploadCallback callback) {

        if(callback!=null) {
            callback.onUploadStart(fileModel);
        }

        if(TextUtils.isEmpty(tokenModel.token)) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> uptoken == null");
            }
            return;
        }

        if(fileModel==null) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> UploadFileModel == null");
            }
            return;
        }

        if(TextUtils.isEmpty(fileModel.localPath)) {
            if(callback!=null) {
                callback.onUploadError(fileModel,"OnUploadFile --> localPath == null");
            }
            return;
        }

        //定义文件
        File file = new File(fileModel.localPath);

        final File file_ = file;

        //执行上传文件
        final CountDownLatch signal = new CountDownLatch(1);
        UploadManager uploadManager = newUploadManager();
        //设置七牛保存的文件key
        String key = "";
        // The key is the text after the last slash; for example, a path ending in /photos/b.jpg
        // gives b.jpg. A path with no slash leaves the key empty.
        int index = fileModel.localPath.lastIndexOf("/");
        if(index!=-1) {
            key = fileModel.localPath.substring(index+1);
        }

        //设置上传配置
        Map<String, String> params = new HashMap<>();
        params.put("x:foo", "fooval");

        UploadOptions optional = new UploadOptions(params, null, true, new UpProgressHandler(){
            public void progress(String key, double percent){
                if(callback!=null) {
                    callback.onUploadProgress(fileModel,percent);
                }
            }
        },
        null);

        uploadManager.put(file_, key, tokenModel.token, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if(info.isOK()) {
                    if(callback!=null) {
                        //返回地址
                        if(TextUtils.isEmpty(tokenModel.domin))  {
                            fileModel.urlPath = BASE_URL + key;
                        }else{
                            fileModel.urlPath = "http://" + tokenModel.domin + File.separator + key;
                        }
                        callback.onUploadSuccess(fileModel);
                    }
                }else{
                    if(callback!=null) {
                        callback.onUploadError(fileModel,"uploadManager -- complete , error info:" + info);
                    }
                }
                signal.countDown();
            }
        }, optional);

        try {
            // Same 200-second bounded wait as the Context overload, so a late completion can still
            // update the model after this returns.
            signal.await(200, TimeUnit.SECONDS); //等待complete
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Builds one lazy Single per model. Nothing uploads until a Single is subscribed, and each
     * upload then blocks its own io-scheduler thread.
     */
    private static  ArrayList<Single<UploadFileModel>> createUploadTasks(final Context context, final TokenModel tokenModel, final ArrayList<UploadFileModel> uploadFileModels) {
        ArrayList<Single<UploadFileModel>> uploadObservables = new ArrayList<Single<UploadFileModel>>();
        for (final UploadFileModel fileModel : uploadFileModels) {
            Single<UploadFileModel> observable = Single.create(new Single.OnSubscribe<UploadFileModel>() {
                @Override
                public void call(SingleSubscriber<? super UploadFileModel> subscriber) {
                    // If the 200-second wait ends before complete fires, uploadFile returns
                    // without calling back. This Single then emits only when the late completion
                    // arrives.
                    uploadFile(context, tokenModel, fileModel, new ImageUploader.UploadCallback() {
                        @Override
                        public void onUploadStart(UploadFileModel fileModel) {
                        }
                        @Override
                        public void onUploadProgress(UploadFileModel fileModel, double percent) {
                        }
                        @Override
                        public void onUploadError(UploadFileModel fileModel, String info) {
                            // Errors emit the model as if it succeeded, so the combined stream
                            // does not fail because one upload failed.
                            if(subscriber!=null) {
                                subscriber.onSuccess(fileModel);//失败的也返回, 注意: 这里无法区分有哪些失败了
                            }
                        }

                        @Override
                        public void onUploadSuccess(UploadFileModel fileModel) {
                            if(subscriber!=null) {
                                subscriber.onSuccess(fileModel);//上传成功就返回
                            }
                        }
                    });
                }
            }).map(new Func1() {
                // Casts each item back to UploadFileModel, since this Func1 is used without type
                // parameters.
                @Override
                public Object call(Object o) {
                    return (UploadFileModel) o;
                }
            }).subscribeOn(Schedulers.io());
            uploadObservables.add(observable);
        }
        return uploadObservables;
    }

    /**
     * Same task building as the Context overload, but each task calls the uncompressed,
     * file-name-keyed uploadFile.
     */
    private static  ArrayList<Single<UploadFileModel>> createUploadTasks(final TokenModel tokenModel, final ArrayList<UploadFileModel> uploadFileModels) {
        ArrayList<Single<UploadFileModel>> uploadObservables = new ArrayList<Single<UploadFileModel>>();
        for (final UploadFileModel fileModel : uploadFileModels) {
            Single<UploadFileModel> observable = Single.create(new Single.OnSubscribe<UploadFileModel>() {
                @Override
                public void call(SingleSubscriber<? super UploadFileModel> subscriber) {
                    uploadFile(tokenModel, fileModel, new ImageUploader.UploadCallback() {
                        @Override
                        public void onUploadStart(UploadFileModel fileModel) {
                        }
                        @Override
                        public void onUploadProgress(UploadFileModel fileModel, double percent) {
                        }
                        @Override
                        public void onUploadError(UploadFileModel fileModel, String info) {
                            if(subscriber!=null) {
                                subscriber.onSuccess(fileModel);//失败的也返回, 注意: 这里无法区分有哪些失败了
                            }
                        }

                        @Override
                        public void onUploadSuccess(UploadFileModel fileModel) {
                            if(subscriber!=null) {
                                subscriber.onSuccess(fileModel);//上传成功就返回
                            }
                        }
                    });
                }
            }).map(new Func1() {
                @Override
                public Object call(Object o) {
                    return (UploadFileModel) o;
                }
            }).subscribeOn(Schedulers.io());
            uploadObservables.add(observable);
        }
        return uploadObservables;
    }
}

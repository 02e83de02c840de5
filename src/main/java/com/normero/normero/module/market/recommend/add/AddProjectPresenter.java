/*
 * Creates a project in two upload stages followed by one save call. submitProject(name, content,
 * ...) fills an AddProjectModel, uploads filesPath as images into image_list, then passes
 * cachePathList to submitProjectWithImages. That method uploads those paths as attachments into
 * file_list and finally posts the model through addOrUpdate. Each upload first fetches a token,
 * then runs ImageUploader on the io scheduler and delivers results on the main thread. Every
 * subscription is added to rxManager, while loadDetail and deleteProject are single requests whose
 * outcomes go straight to the view.
 */
package com.normero.normero.module.market.recommend.add;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.ImageModel;
import com.normero.normero.module.market.common.detail.CommonDetailModel;
import com.normero.normero.module.market.common.detail.CommonDetailModule;
import com.normero.lib.thirdutils.upload_file.ImageUploader;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddProjectPresenter extends AddProjectContract.AddProjectPresenter {

    /**
     * Passes the loaded task detail to the view; a null result is passed on as an explicit null.
     */
    private void showTaskDetail(CommonDetailModel detailModel) {
        if (detailModel != null) {
            view.showDetail(detailModel);
        } else {
            view.showDetail((CommonDetailModel) null);
        }
    }

    /**
     * Only a non-empty uploaded list counts as success; null or an empty list stops the flow with
     * an image-upload failure message, and nothing is saved. On success the images go into a fresh
     * image_list, then the attachment stage starts with filesPath, which is the caller's
     * cachePathList.
     */
    private void onImagesUploaded(AddProjectModel model, final ArrayList<String> filesPath, final ArrayList<ImageModel> imageModelList) {
        if (imageModelList != null && imageModelList.size() > 0) {
            model.image_list = new ArrayList<>();
            model.image_list.addAll(imageModelList);
            submitProjectWithImages(model, filesPath);
        } else {
            if (view != null)
                view.showMessage("上传图片失败");
        }
    }

    /**
     * A non-null response ends the flow by hiding the loading indicator, and a null response is
     * reported as a create failure.
     */
    private void onProjectCreated(BaseResponseModel baseResponseModel) {
        if (view != null){
            if(baseResponseModel != null)
                view.hideLoading();
            else
                view.showMessage("创建项目失败");
        }
    }

    /**
     * Wraps the token-then-upload chain so callers get one list rather than one event per file.
     * Null or empty input emits a single null and completes, which downstream handlers treat as a
     * failure.
     */
    private Observable<ArrayList<ImageModel>> uploadImages(@NonNull final ArrayList<String> filesPath, boolean fromStorage) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<ImageModel>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<ImageModel>> subscriber) {
                if (filesPath == null || filesPath.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                // Adding the inner subscription to the outer subscriber means that unsubscribing
                // from the returned observable, for example through rxManager, also cancels the
                // running upload.
                subscriber.add(uploadWithToken(filesPath, fromStorage).subscribe(new Subscriber() {
                    // Holds one ImageModel per uploaded file, and it belongs to this inner
                    // subscriber, so each subscription starts with an empty list.
                    ArrayList<ImageModel> images = new ArrayList<>();

                    void onUploadFile(UploadFileModel file) {
                        com.common.log.Logger.b("UploadFile",
                                new Object[]{"上传文件onNext , 当前的localPath:" + file.localPath + ",urlPath:" + file.urlPath});
                        images.add(new ImageModel(file.localPath, file.urlPath));
                    }

                    @Override
                    public void onCompleted() {
                        // The collected list is emitted once, when the upload stream completes; an
                        // error is forwarded instead, and any partial results are dropped.
                        subscriber.onNext(images);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object file) {
                        onUploadFile((UploadFileModel) file);
                    }
                }));
            }
        });
    }

    /**
     * The token request finishes first: flatMap starts the uploads with the received TokenModel,
     * and a token error reaches the caller before any upload starts.
     */
    private Observable<UploadFileModel> uploadWithToken(final ArrayList<String> filesPath, final boolean fromStorage) {
        return new TokenModel().getToken(new ApiClientConfig()).flatMap(new Func1<TokenModel, Observable<UploadFileModel>>() {
            @Override
            public Observable<UploadFileModel> call(final TokenModel tokenModel) {
                return uploadFileList(filesPath, fromStorage, tokenModel);
            }
        });
    }

    /**
     * Wraps each local path in an UploadFileModel marked as not yet uploaded, keeping order, so
     * two paths yield two models.
     */
    private Observable uploadFileList(ArrayList<String> filesPath, boolean fromStorage, TokenModel tokenModel) {
        ArrayList<UploadFileModel> fileModels = new ArrayList<>();
        for (String path : filesPath) {
            UploadFileModel uploadFileModel = new UploadFileModel();
            uploadFileModel.isSuccessUpload = false;
            uploadFileModel.localPath = path;
            fileModels.add(uploadFileModel);
        }
        // fromStorage picks the uploadFiles overload that also takes the presenter's context; the
        // observeOn step brings callbacks back to the main thread so the view can be updated.
        return (fromStorage ? ImageUploader.uploadFiles(context, tokenModel, fileModels) : ImageUploader.uploadFiles(tokenModel, fileModels))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * In the attachment stage, files are uploaded with fromStorage false; with no paths the model
     * gets an empty file_list and is saved directly.
     */
    public void submitProjectWithImages(AddProjectModel model, final ArrayList<String> filesPath) {
        if (filesPath != null && filesPath.size() > 0) {
            rxManager.add(uploadImages(filesPath, false).subscribe(new Action1<ArrayList>() {
                @Override
                public void call(final ArrayList uploadFiles) {
                    onFilesUploaded(model, uploadFiles);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onFileUploadError(throwable);
                }
            }));
        } else {
            model.file_list = new ArrayList<>();
            submitProject(model);
        }
    }

    public void submitProject(AddProjectModel model) {
        // The parameter named model shadows the presenter's model field, so this.model is needed
        // to reach the data layer's addOrUpdate.
        rxManager.add(((AddProjectContract.Model) this.model).addOrUpdate(model).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(final BaseResponseModel baseResponseModel) {
                onProjectCreated(baseResponseModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onProjectCreateError(throwable);
            }
        }));
    }

    private void onFilesUploaded(AddProjectModel model, final ArrayList uploadFiles) {
        // Returning here means a screen whose view is gone never triggers the final save.
        if (view == null)
            return;

        if (uploadFiles != null) {
            // 得到上传的文件信息保存至附件
            model.file_list = new ArrayList<>();
            // uploadFiles is a raw list, so the ImageModel entries produced by uploadImages are
            // copied into file_list as they are.
            model.file_list.addAll(uploadFiles);
            submitProject(model);
        } else {
            view.showMessage("上传文件失败");
        }
    }

    @Override
    public void loadDetail(String id) {
        // Any response, whatever its content, is reported as a successful submit, while an error
        // is only logged and the view is not told.
        rxManager.add(((AddProjectContract.Model) this.model).request(id).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel responseModel) {
                onSubmitComplete(responseModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logError(throwable);
            }
        }));
    }

    private void onSubmitComplete(BaseResponseModel responseModel) {
        view.showSubmitSuccess();
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void submitProject(String advertName, String content, ArrayList<String> filesPath, ArrayList<String> cachePathList) {
        AddProjectModel model = new AddProjectModel();
        model.advert_name = advertName;
        model.content = content;
        // Every project created through this method is sent with delivery_type "3".
        model.delivery_type = "3";
        // With images, cachePathList waits until the image upload succeeds; without images,
        // image_list is set empty and the flow goes straight to the attachment stage.
        if (filesPath != null && filesPath.size() > 0) {
            rxManager.add(uploadImages(filesPath, true).subscribe(new Action1<ArrayList<ImageModel>>() {
                @Override
                public void call(final ArrayList<ImageModel> imageModelList) {
                    onImagesUploaded(model, cachePathList, imageModelList);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onImageUploadError(throwable);
                }
            }));
        } else {
            model.image_list = new ArrayList<>();
            submitProjectWithImages(model, cachePathList);
        }
    }

    /**
     * Shows the throwable's own message when it is non-empty; a null throwable or an empty message
     * falls back to the default attachment-failure text.
     */
    final void onFileUploadError(Throwable throwable) {
        if (view != null)
            view.showMessage(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "上传文件失败");
    }

    /**
     * Uses the same fallback rule as the upload handlers, with the create-failure text as the
     * default.
     */
    final void onProjectCreateError(Throwable throwable) {
        if (view != null)
            view.showMessage(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "创建项目失败");
    }

    @Override
    public void deleteProject(String id) {
        CommonDetailModule commonDetailModule = new CommonDetailModule();
        // Fetches task info through a new CommonDetailModule rather than this presenter's model,
        // and both outcomes end in showDetail.
        rxManager.add(commonDetailModule.getTaskInfo(id).subscribe(new Action1<CommonDetailModel>() {
            @Override
            public void call(CommonDetailModel model) {
                showTaskDetail(model);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onDetailError(throwable);
            }
        }));
    }

    final void onImageUploadError(Throwable throwable) {
        if (view != null)
            view.showMessage(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "上传图片失败");
    }

    /**
     * Discards the throwable and shows a null detail, the same result as a successful call that
     * returns null.
     */
    final void onDetailError(Throwable throwable) {
        view.showDetail((CommonDetailModel) null);
    }

}

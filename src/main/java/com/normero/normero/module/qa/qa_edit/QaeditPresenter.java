/*
 * Drives the three submissions of the Q&A edit screen and one plain request. Questions and answers
 * first turn local image paths into uploaded ImageModels: a token is fetched, then each file is
 * uploaded on the io scheduler and observed on the main thread, and only then is the body posted.
 * Comments are posted directly. Progress callbacks show loading on subscribe, and the saved and
 * error callbacks hide it again. Every chain is registered with rxManager so the base class can
 * manage the subscriptions together.
 */
package com.normero.normero.module.qa.qa_edit;

import android.support.annotation.NonNull;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.ImageModel;
import com.normero.normero.module.qa.QADomainModel;
import com.normero.lib.thirdutils.upload_file.ImageUploader;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QaeditPresenter extends QaeditContract.Presenter {
    /**
     * Uploading waits for the token, because the flatMap through UploadTokenFunc calls
     * uploadWithToken only once getToken emits. The result carries whatever
     * ImageUploader.uploadFiles emits.
     */
    private Observable<UploadFileModel> uploadImages(ArrayList<String> arrayList) {
        return new TokenModel().getToken(new ApiClientConfig()).flatMap(UploadTokenFunc.create(this, arrayList));
    }

    /**
     * Builds one UploadFileModel per path, in list order, each marked not yet uploaded. It is
     * package-private so UploadTokenFunc can call it.
     */
    final Observable uploadWithToken(ArrayList arrayList, TokenModel tokenModel) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UploadFileModel uploadFileModel = new UploadFileModel();
            uploadFileModel.isSuccessUpload = false;
            uploadFileModel.localPath = (String) it.next();
            arrayList2.add(uploadFileModel);
        }
        return ImageUploader.uploadFiles(context, tokenModel, arrayList2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    void onAnswerSaved(QAEditAnswerModel qAEditAnswerModel) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).onAnswerAdded(qAEditAnswerModel);
            ((QaeditContract.QaeditView) view).hideLoading();
        }
    }

    void onCommentSaved(QAEditCommentModel qAEditCommentModel) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).onCommentAdded(qAEditCommentModel);
            ((QaeditContract.QaeditView) view).hideLoading();
        }
    }

    void onQuestionSaved(QAEditQuestionModel qAEditQuestionModel) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).onQuestionAdded(qAEditQuestionModel);
            ((QaeditContract.QaeditView) view).hideLoading();
            // Also publishes the saved question under the "refresh" key, so subscribers of that
            // key receive it. This happens only while a view is attached.
            rxManager.post("refresh", (Object) qAEditQuestionModel);
        }
    }

    /**
     * Reached only through showToast's subscription via CommentResponseAction.
     */
    void onResponse(BaseResponseModel baseResponseModel) {
        ((QaeditContract.QaeditView) view).onReady();
    }

    void onGeneralError(Throwable th) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).hideLoading();
        }
        th.printStackTrace();
    }

    /**
     * Emits exactly one item and then completes, so the caller's flatMap always runs once. For a
     * null or empty list that item is null. Otherwise it is the collected list, e.g. paths
     * ["a.jpg","b.jpg"] that both upload give a list of two ImageModels, each pairing a local path
     * with its URL. Upload errors are passed straight on.
     */
    private Observable<ArrayList<ImageModel>> prepareImages(@NonNull final ArrayList<String> arrayList) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<ImageModel>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<ImageModel>> subscriber) {
                // The list is still checked for null despite @NonNull. Emitting null lets the post
                // go ahead with no images.
                if (arrayList == null || arrayList.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Adding the inner subscription to the outer subscriber means unsubscribing the
                // outer one also stops the upload.
                subscriber.add(QaeditPresenter.this.uploadImages(arrayList).
                        subscribe(new Subscriber() {
                    // A fresh list for each subscription. Results are appended in the order the
                    // uploader emits them.
                    ArrayList<ImageModel> imageList = new ArrayList<>();

                    public void addImage(final UploadFileModel uploadFileModel) {
                        com.common.log.Logger.b("UploadFile", new Object[]{"上传文件onNext , 当前的localPath:" + uploadFileModel.localPath + ",urlPath:" + uploadFileModel.urlPath});
                        this.imageList.add(new ImageModel(uploadFileModel.localPath, uploadFileModel.urlPath));
                    }

                    @Override
                    public void onCompleted() {
                        // The list is sent only on completion, so a partial list never reaches the
                        // post. After an error nothing is emitted.
                        subscriber.onNext(this.imageList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable th) {
                        subscriber.onError(th);
                    }

                    @Override
                    public void onNext(Object obj) {
                        addImage((UploadFileModel) obj);
                    }
                }));
            }
        });
    }

    /**
     * Behaves exactly like onGeneralError. It is kept separate so the answer chain has its own
     * failure entry point.
     */
    void onUploadError(Throwable th) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).hideLoading();
        }
        th.printStackTrace();
    }

    /**
     * Same handling as onGeneralError, used as the failure entry point of the question chain.
     */
    final void onRequestError(Throwable th) {
        if (view != null) {
            ((QaeditContract.QaeditView) view).hideLoading();
        }
        th.printStackTrace();
    }

    /**
     * All three show*Progress methods behave the same. Each is invoked from a doOnSubscribe action
     * before its request starts.
     */
    final void showCommentProgress() {
        if (view != null) {
            ((QaeditContract.QaeditView) view).showLoading();
        }
    }

    final void showAnswerProgress() {
        if (view != null) {
            ((QaeditContract.QaeditView) view).showLoading();
        }
    }

    final void showQuestionProgress() {
        if (view != null) {
            ((QaeditContract.QaeditView) view).showLoading();
        }
    }

    /**
     * Shows no toast itself. It sends str to model.request, calls onReady on success, and only
     * prints failures without touching loading.
     */
    @Override
    public void showToast(final String str) {
        rxManager.add(((QaeditContract.Model)this.model).request(str)
                .subscribe(CommentResponseAction.create(this), PrintStackTraceAction.getInstance()));

    }



    @Override
    protected void addComment(@NonNull String userId, @NonNull String replyId,@NonNull String questionId, @NonNull String replyContent) {
        // These four keys make up the map passed to the model's addComment.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("reply_id", replyId);
        map.put("question_id", questionId);
        map.put("reply_content", replyContent);

        // Loading is shown on subscribe. A result goes to onCommentSaved and a failure to
        // onGeneralError.
        rxManager.add(((QaeditContract.Model) model).addComment(map).
                doOnSubscribe(CommentProgressAction.create(this)).
                subscribe(CommentSavedAction.create(this), GeneralErrorAction.create(this)));
    }

    @Override
    protected void addAnswer(@NonNull String questionId, @NonNull String replyContent, @NonNull ArrayList<String> imageList) {
        // Images are uploaded first, then the answer body is built with image_list, which is null
        // when there were no images. Failures from either the upload or the post reach
        // UploadFailureAction.
        rxManager.add(prepareImages(imageList).flatMap(new Func1<ArrayList<ImageModel>, Observable<QAEditAnswerModel>>() {
            @Override
            public Observable<QAEditAnswerModel> call(ArrayList<ImageModel> imageList) {
                HashMap data = new HashMap();
                data.put("question_id", questionId);
                data.put("reply_content", replyContent);
                data.put("image_list", imageList);
                return ((QaeditContract.Model) model).addAnswer(data);
            }
        }).doOnSubscribe(AnswerProgressAction.create(this)).
                subscribe(AnswerSavedAction.create(this), UploadFailureAction.create(this)));
    }

    @Override
    protected void addQuestion(@NonNull String content, @NonNull ArrayList<String> imageList,
                                String lat, String lng, @NonNull List<QADomainModel> arrayList) {
        // The question body uses image_url for images, and lat and lng may be null since they are
        // unannotated. Errors from the upload or the post go to RequestFailureAction.
        rxManager.add(prepareImages(imageList).flatMap(new Func1<ArrayList<ImageModel>, Observable<QAEditQuestionModel>>() {
            @Override
            public Observable<QAEditQuestionModel> call(ArrayList<ImageModel> imageModels) {
                HashMap<String,Object> data = new HashMap();
                data.put("content", content);
                data.put("image_url", imageModels);
                data.put("lat", lat);
                data.put("lng", lng);
                data.put("question_follow_domain", arrayList);
                return ((QaeditContract.Model)model).addQuestion(data);
            }
        }).doOnSubscribe(QuestionProgressAction.create(this)).
                subscribe(QuestionSavedAction.create(this), RequestFailureAction.create(this)));
    }
}

/*
 * Drives the friendship screen's posts, likes and replies: each action updates the attached view
 * and, where needed, runs an rx request through the model, keeping most subscriptions in
 * rxManager. Publishing a post chains three steps: one Baidu location fix from locateOnce, an
 * optional image upload through uploadImages, then the module's send call. The sending flag blocks
 * a second post until that chain finishes. Every view call is guarded by a null check, so the
 * presenter keeps working while no view is attached.
 */
package com.normero.lib.friendship;

import android.text.TextUtils;
import android.util.Log;

import com.normero.lib.friendship.entity.FriendshipAddCommentModel;
import com.normero.lib.friendship.entity.FriendshipAddContextModel;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.lib.friendship.entity.FriendshipImageModel;
import com.normero.lib.thirdutils.upload_file.ImageUploader;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FriendshipPresenter extends FriendshipContract.FriendshipPresenter {

    // true while a post is being sent
    private boolean sending = false;

    /**
     * Asks the model for the hot list of tClass posts filtered by eliteType and keyword. The list
     * is only logged as JSON and errors are only printed, so the view receives nothing from this
     * method.
     */
    @Override
    public <T extends FriendshipBaseModel> void loadContentList(final Class<T> tClass, String eliteType,String keyword) {
        rxManager.add(model.getHotContentList(mvpView, tClass, eliteType,keyword).subscribe(new Action1<List<T>>() {
            @Override
            public void call(List<T> arr) {
                Log.e("geolo", "getHotContentList json : " + new Gson().toJson(arr));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Fetches an upload token first, then wraps each local path in an UploadFileModel marked not
     * yet uploaded and hands the list to ImageUploader. The upload runs on the io scheduler and
     * its items arrive on the Android main thread; nothing happens until the returned Observable
     * is subscribed.
     */
    public Observable<UploadFileModel> uploadImages(final ArrayList<String> images) {
        TokenModel tm = new TokenModel();
        return tm.getToken(mvpView).flatMap(new Func1<TokenModel, Observable<UploadFileModel>>() {
            @Override
            public Observable<UploadFileModel> call(TokenModel tokenModel) {
                ArrayList<UploadFileModel> uploadFileModels = new ArrayList<>();

                for (String local : images) {
                    UploadFileModel um = new UploadFileModel();
                    um.isSuccessUpload = false;
                    um.localPath = local;
                    uploadFileModels.add(um);
                }

                return ImageUploader.uploadFiles(context, tokenModel, uploadFileModels)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Publishes a post of the given type: location fix, then optional image upload, then the
     * module's send call. The outcome is reported through showLikeState, and the dialog is
     * dismissed on both success and failure.
     */
    public void sendTypedContent(final String elite_type, final String content,
                                 final ArrayList<String> images) {
        // A second call while one is in flight is dropped. The flag is cleared only in the final
        // success and error callbacks, so it spans the location, upload and send steps.
        if (sending) {
            return;
        }

        if (view != null) {
            view.hideLoading();
        }

        sending = true;
        locateOnce().flatMap(new Func1<BDLocation, Observable<FriendshipAddContextModel>>() {
            @Override
            public Observable<FriendshipAddContextModel> call(BDLocation location) {
                FriendshipAddContextModel model = new FriendshipAddContextModel();
                // Coordinates at or below 1, negatives included, are replaced by 0. The ternary
                // promotes that int to double, so a latitude of 0.5 is sent as "0.0" while 31.23
                // stays "31.23".
                model.lat = String.valueOf(location.getLatitude() > 1 ? location.getLatitude() : 0);
                model.lng = String.valueOf(location.getLongitude() > 1 ? location.getLongitude() : 0);
                // A null province or city becomes empty, so province "P" with a null city gives
                // the address "P".
                model.address = Strings.nullToEmpty(location.getProvince()) + Strings.nullToEmpty(location.getCity());

                model.content = content;
                // An empty type leaves elite_type at the model's default; sendContent relies on
                // this by passing "".
                if (!TextUtils.isEmpty(elite_type)) {
                    model.elite_type = elite_type;
                }

                return Observable.create(new Observable.OnSubscribe<FriendshipAddContextModel>() {
                    @Override
                    public void call(Subscriber<? super FriendshipAddContextModel> subscriber) {
                        // With a null or empty image list the model is emitted at once, and no
                        // upload token is requested.
                        if (images == null || images.isEmpty()) {
                            subscriber.onNext(model);
                            subscriber.onCompleted();
                            return;
                        }

                        uploadImages(images)
                                .subscribe(new Subscriber<UploadFileModel>() {
                                    // Collects one image entry per emitted upload, pairing the
                                    // local path with its remote url. The model receives the list
                                    // only on completion, so a failed upload sends no post and
                                    // reaches the error callback below.
                                    ArrayList<FriendshipImageModel> imageModels = new ArrayList<>();

                                    @Override
                                    public void onNext(UploadFileModel fm) {
                                        imageModels.add(new FriendshipImageModel(fm.localPath, fm.urlPath));
                                    }

                                    @Override
                                    public void onCompleted() {
                                        model.image_url = imageModels;
                                        subscriber.onNext(model);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        subscriber.onError(e);
                                    }
                                });
                    }
                });
            }
        }).flatMap(new Func1<FriendshipAddContextModel, Observable<FriendshipBaseModel>>() {
            @Override
            public Observable<FriendshipBaseModel> call(FriendshipAddContextModel model) {
                // The inherited model is cast to FriendshipContract.Module, so the presenter must
                // hold a model of that type or this step throws ClassCastException.
                return ((FriendshipContract.Module) FriendshipPresenter.this.model).onFGSendContent(mvpView, model);
            }
        }).subscribe(new Action1<FriendshipBaseModel>() {
            @Override
            public void call(FriendshipBaseModel friendship) {
                // Success passes the created post with true; the failure path below passes null
                // with false.
                sending = false;
                if (view != null) {
                    view.showLikeState(friendship, true);
                    view.dismissDialog();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sending = false;
                if (view != null) {
                    view.showLikeState(null, false);
                    view.dismissDialog();
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Sends a post without a type; the empty string makes sendTypedContent skip setting
     * elite_type.
     */
    public void sendContent(String content, ArrayList<String> images) {
        sendTypedContent("", content, images);
    }

    @Override
    public void likeContent(FriendshipBaseModel content) {
        if (view != null) {
            view.showContent(content);
        }
        rxManager.add(model.likePraise(mvpView, content.id).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel model) {
                if (view != null) {
                    view.setLoading(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                if (view != null) {
                    view.setLoading(false);
                }
            }
        }));
    }

    @Override
    public void deleteComment(String eliteID, String replyID) {
    }

    @Override
    public void addComment(final FriendshipAddCommentModel data) {
        if (view != null) {
            view.hideLoading();
            refreshList();
        }

        rxManager.add(((FriendshipContract.Module) model).addComment(mvpView, data)
                .subscribe(new Action1<FriendshipCommentModel>() {
                    @Override
                    public void call(FriendshipCommentModel friendship) {
                        if (view != null) {
                            // On success the created reply goes to showCommentLikeState before the
                            // dialog closes; on failure the dialog closes first and null with
                            // false is shown.
                            view.showCommentLikeState(friendship, true);
                            view.dismissDialog();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.dismissDialog();
                            view.showCommentLikeState(null, false);
                        }
                    }
                })
        );
    }

    @Override
    public void refreshList() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void unlikeContent(FriendshipBaseModel content) {
        if (view != null) {
            view.showUnlikeState(content);
        }
        rxManager.add(model.unlikePraise(mvpView, content.id).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel model) {
                if (view != null) {
                    view.setRefreshing(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        }));
    }

    @Override
    public void likeComment(FriendshipCommentModel comment) {
        if (view != null) {
            view.showComment(comment);
        }
        return;
    }

    @Override
    public void toggleLike(FriendshipBaseModel content, boolean likeAction) {
        if (view != null) {
            view.showUnlikeToggle(content, likeAction);
        }
        return;
    }

    @Override
    public void loadNextPage() {
        // Takes one location fix and shows its province, city and country. A null location is
        // skipped, and a failed fix is only printed.
        rxManager.add(locateOnce().subscribe(new Action1<BDLocation>() {
            @Override
            public void call(BDLocation location) {
                if (view != null && location != null) {
                    view.showDetails(location.getProvince(), location.getCity(), location.getCountry());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public boolean isCommentEnabled() {
        return view != null ? view.isActive() : false;
    }

    /**
     * Each subscription builds and starts its own LocationClient, asking for GPS, uncached fixes,
     * an address and bd09ll coordinates. The listener emits the first non-null fix and completes,
     * while a null fix ends the stream with a NullPointerException. Chained steps such as the post
     * send in sendTypedContent run only after a fix arrives.
     */
    public Observable<BDLocation> locateOnce() {
        return Observable.create(new Observable.OnSubscribe<BDLocation>() {
            @Override
            public void call(Subscriber<? super BDLocation> subscriber) {
                final LocationClient lc = new LocationClient(context);

                LocationClientOption option = new LocationClientOption();

                option.setOpenGps(true);// 打开gps
                option.setAddrType("detail");
                option.setCoorType("bd09ll"); // 设置坐标类型
                option.disableCache(true);//禁止启用缓存定位
                option.setPriority(2);
                option.setProdName("LocationDemo"); //设置产品线名称
                option.setScanSpan(0);
                // The address lookup supplies getProvince and getCity, which sendTypedContent and
                // loadNextPage read.
                option.setIsNeedAddress(true); //获取地址

                lc.setLocOption(option);

                //注册监听函数
                lc.registerLocationListener(new BDLocationListener() {

                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        if (location == null) {
                            subscriber.onError(new NullPointerException("BdLocation == null"));
                            return;
                        } else {
                            // The client is stopped before emitting, since the subscriber
                            // completes right after this fix.
                            lc.stop();
                            subscriber.onNext(location);
                            subscriber.onCompleted();
                        }
                    }

                });

                // Fixes reach the listener above only after start is called.
                lc.start();
            }
        });
    }
}

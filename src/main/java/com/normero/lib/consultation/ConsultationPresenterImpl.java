/*
 * Implements the consultation presenter by forwarding each user action to the Module, subscribing
 * to the returned Observable and passing the outcome to the view. Each subscription is handed to
 * rxManager. The view is checked for null again inside each callback, because it is read when the
 * result arrives, not when the request starts. Most failures reach the view as null data or a
 * failure result; loadOrderById and updateVoiceTime only print them. Payment is the one multi-step
 * flow: the server issues a signature, the view pays, and the order is re-read under a retry
 * policy until its status is ONGOING.
 */
package com.normero.lib.consultation;

import android.text.TextUtils;

import com.normero.lib.consultation.entity.ConsultationCountModel;
import com.normero.lib.consultation.entity.ConsultationCreateOrderModel;
import com.normero.lib.consultation.entity.ConsultationCreatePayModel;
import com.normero.lib.consultation.entity.ConsultationExpertInfo;
import com.normero.lib.consultation.entity.ConsultationOrderInfo;
import com.normero.lib.consultation.entity.ConsultationPayResultModel;
import com.normero.lib.consultation.entity.ConsultationPaySignModel;
import com.normero.lib.consultation.entity.ConsultationUpdateVoiceTimeModel;
import com.normero.lib.consultation.entity.ConsultationValidityDateEntity;
import com.normero.lib.consultation.entity.ConsultationValidityResultModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RetryWithDelay;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConsultationPresenterImpl extends ConsultationContract.ConsultationPresenter {

    @Override
    public void createOrder(ConsultationCreateOrderModel orderModel) {
        if (this.view != null) {
            ((ConsultationContract.ConsultationView) this.view).showLoading();
        }

        // On failure the view receives showOrder(null), so showOrder must treat null as a failed
        // creation. Loading is hidden in both branches.
        this.rxManager.add(((ConsultationContract.Module) this.model).onCreateOrder(this.mvpView, orderModel).subscribe(new Action1<ConsultationOrderInfo>() {
            @Override
            public void call(ConsultationOrderInfo info) {
                if (ConsultationPresenterImpl.this.view != null) {
                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showOrder(info);
                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).hideLoading();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (ConsultationPresenterImpl.this.view != null) {
                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showOrder(null);
                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).hideLoading();
                }
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void createPay(ConsultationCreatePayModel payModel) {
        // Loading is shown before the chain starts and hidden in both terminal callbacks. On
        // success onPayResult comes before hideLoading; on failure it comes after.
        if (this.view != null) {
            ((ConsultationContract.ConsultationView) this.view).showLoading();
        }
        //先得到Sign然后交给View支付,支付的结果通过查询Order确认,然后返回结果给UI
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .onConsultationCreatePay(this.mvpView, payModel)
                .flatMap(new Func1<ConsultationPaySignModel, Observable<ConsultationPayResultModel>>() {
                    // This flatMap sits before observeOn, so this chain does not move submitPay
                    // onto the main thread; it runs on whichever thread emits the signature. The
                    // view carries out the payment and reports a result, and that result's orderId
                    // drives the next step.
                    @Override
                    public Observable<ConsultationPayResultModel> call(ConsultationPaySignModel signModel) {
                        return ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).submitPay(signModel);
                    }
                })
                .flatMap(new Func1<ConsultationPayResultModel, Observable<ConsultationOrderInfo>>() {
                    // retryWhen wraps the order fetch and the status check together. Each retry
                    // therefore subscribes again to getConsultationOrderByID and re-reads the
                    // order from the server. The retry count and delay come from RetryWithDelay.
                    @Override
                    public Observable<ConsultationOrderInfo> call(ConsultationPayResultModel result) {
                        //ORDER状态为ONGOING表示支付成功
                        return ((ConsultationContract.Module) ConsultationPresenterImpl.this.model)
                                .getConsultationOrderByID(ConsultationPresenterImpl.this.mvpView, result.orderId)
                                .flatMap(new Func1<ConsultationOrderInfo, Observable<ConsultationOrderInfo>>() {
                                    // Turns the fetched order into a one-item stream when its
                                    // status is exactly ONGOING and into an error otherwise. A
                                    // status that is not yet ONGOING therefore goes to the retry
                                    // above instead of passing as success.
                                    @Override
                                    public Observable<ConsultationOrderInfo> call(final ConsultationOrderInfo order) {
                                        return Observable.create(new Observable.OnSubscribe<ConsultationOrderInfo>() {
                                            @Override
                                            public void call(Subscriber<? super ConsultationOrderInfo> subscriber) {
                                                // A null order, an empty status, or any status text
                                                // other than ONGOING takes the error branch.
                                                if (order != null && !TextUtils.isEmpty(order.orderStatus) && order.orderStatus.equals("ONGOING")) {
                                                    subscriber.onNext(order);
                                                    subscriber.onCompleted();
                                                } else {
                                                    subscriber.onError(new Exception("订单生成失败!"));
                                                }
                                            }
                                        });
                                    }
                                }).retryWhen(new RetryWithDelay(3, 10000));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConsultationOrderInfo>() {
                    // The order delivered here is one that passed the ONGOING check.
                    @Override
                    public void call(ConsultationOrderInfo info) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).onPayResult(true, "", info);
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any error in the chain ends here: the signature request, the view's payment
                    // Observable, the order lookup, or the status check once RetryWithDelay stops
                    // retrying. All of them are reported with the same fixed failure message and a
                    // null order.
                    @Override
                    public void call(Throwable throwable) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).hideLoading();
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).onPayResult(false, "支付失败!", null);
                        }
                    }
                }));
    }

    /**
     * Passes the chosen expert straight to the view without any request.
     */
    @Override
    public void chooseExpert(ConsultationExpertInfo expertInfo) {
        //Maybe need to getExpert info first!
        if (this.view != null) {
            ((ConsultationContract.ConsultationView) this.view).showExpertDetail(expertInfo);
        }
    }

    /**
     * Gets the validity Observable from the view itself and shows what it emits. No schedulers are
     * added, so the callbacks run on whatever thread the view's Observable uses.
     */
    @Override
    public void checkValidity(ConsultationOrderInfo orderInfo, boolean flag) {
        //Maybe need to getOrder info first!
        if (this.view != null) {
            // The whole subscription sits inside the null check, because the Observable comes from
            // the view.
            this.rxManager.add(((ConsultationContract.ConsultationView) this.view).checkOrderValidity(orderInfo)
                    .subscribe(new Action1<ConsultationValidityResultModel>() {
                        @Override
                        public void call(ConsultationValidityResultModel model) {
                            if (ConsultationPresenterImpl.this.view != null) {
                                // A null result is replaced by a failure model with a fixed reason
                                // and no order, so showValidityResult always receives a non-null
                                // model from this presenter.
                                if (model != null) {
                                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showValidityResult(model);
                                } else {
                                    //考虑网络不确定因素
                                    ConsultationValidityResultModel temp = new ConsultationValidityResultModel();
                                    temp.isValiditySuccess = false;
                                    temp.errorReason = "未知错误";
                                    temp.orderInfo = null;
                                    ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showValidityResult(temp);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (ConsultationPresenterImpl.this.view != null) {
                                // Errors produce the same failure shape, with the throwable's
                                // toString as the reason, which is its class name followed by its
                                // message when it has one.
                                ConsultationValidityResultModel temp = new ConsultationValidityResultModel();
                                temp.isValiditySuccess = false;
                                temp.errorReason = throwable.toString();
                                temp.orderInfo = null;
                                ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showValidityResult(temp);
                            }
                        }
                    }));
        }
    }


    @Override
    public void updateVoiceTime(final ConsultationUpdateVoiceTimeModel voiceTimeModel) {
        // The response is ignored and errors are only printed, so the view is told nothing either
        // way.
        rxManager.add(((ConsultationContract.Module) this.model)
                .updateVoiceChatDuration(mvpView, voiceTimeModel)
                .subscribe(new Action1<BaseResponseModel>() {
                    @Override
                    public void call(BaseResponseModel response) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * size and page arrive in that order and are passed on as page then size, matching the Module
     * signature.
     */
    @Override
    public <T extends ConsultationExpertInfo> void loadExpertList(Class<T> expertClass, int size, int page, String postType) {
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .getExpertConsultationList(this.mvpView, expertClass, page, size, postType)
                .subscribe(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showExpertList(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null list tells the view the load failed; a successful empty list is
                        // passed through as it is.
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showExpertList(null);
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void loadChatDuration(String orderId) {
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .getOrderChatDuration(this.mvpView, orderId)
                .subscribe(new Action1<ConsultationValidityDateEntity>() {
                    @Override
                    public void call(ConsultationValidityDateEntity entity) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showChatDuration(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // showChatDuration receives null on failure, so it must tell that apart
                        // from a loaded entity.
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showChatDuration(null);
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public <T extends ConsultationExpertInfo> void loadOrderList(Class<T> expertClass, int size, int page, String postType) {
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .getOrderConsultationList(this.mvpView, expertClass, page, size, postType)
                .subscribe(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showOrderList(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showOrderList(null);
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void loadOrderById(String id) {
        // Adds the IO and main-thread schedulers here because getConsultationOrderByID returns an
        // unscheduled Observable. Errors are only printed, so the view is not told of a failed
        // lookup.
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .getConsultationOrderByID(this.mvpView, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConsultationOrderInfo>() {
                    @Override
                    public void call(ConsultationOrderInfo orderInfo) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showOrderDetail(orderInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * Both lifecycle hooks are empty, so calling them starts or cancels nothing in this presenter.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The Module already applies schedulers, so the count arrives on the main thread.
     * showConsultationCount receives null on failure.
     */
    @Override
    public void loadConsultationCount() {
        this.rxManager.add(((ConsultationContract.Module) this.model)
                .getConsultationCount(this.mvpView)
                .subscribe(new Action1<ConsultationCountModel>() {
                    @Override
                    public void call(ConsultationCountModel model) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showConsultationCount(model);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (ConsultationPresenterImpl.this.view != null) {
                            ((ConsultationContract.ConsultationView) ConsultationPresenterImpl.this.view).showConsultationCount(null);
                        }
                        throwable.printStackTrace();
                    }
                })
        );

    }
}

/*
 * Defines the MVP contract for the consultation feature. The view renders experts, orders, counts,
 * durations and payment outcomes. The module wraps the network calls as Observables, and the
 * abstract presenter drives one from the other. The presenter takes user actions, asks the module
 * for data and pushes results into the view. For payment and validity checks it also asks the view
 * for an Observable, so the view takes part in the data flow rather than only receiving results.
 * ConsultationPresenterImpl and ConsultationModule implement the presenter and module halves.
 */
package com.normero.lib.consultation;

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
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.ProgressView;
import com.normero.mvp.lib.view.MvpView;

import java.util.List;

import retrofit2.http.Path;

import rx.Observable;

/**
 * Package-private, so only code inside com.normero.lib.consultation can use this contract.
 */
interface ConsultationContract {

    interface ConsultationView extends ProgressView {

        void showExpert(ConsultationExpertInfo expertInfo);

        void showOrder(ConsultationOrderInfo orderInfo);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onEmpty();

        <T extends ConsultationExpertInfo> void showExpertList(List<T> data);

        <T extends ConsultationExpertInfo> void showOrderList(List<T> data);

        void showConsultationCount(ConsultationCountModel model);

        void showOrderDetail(ConsultationOrderInfo orderInfo);

        /*检验咨询订单是否有效*/
        Observable<ConsultationValidityResultModel> checkOrderValidity(ConsultationOrderInfo orderInfo);

        /**
         * Unlike the show methods, this hands the server's payment signature to the view and
         * expects an Observable of the payment result back. The presenter chains it between the
         * signature request and the order status check.
         */
        Observable<ConsultationPayResultModel> submitPay(ConsultationPaySignModel signModel);

        void showValidityResult(ConsultationValidityResultModel resultModel);

        void showExpertDetail(ConsultationExpertInfo expertInfo);

        /**
         * createPay calls this either with success true, an empty message and the confirmed order,
         * or with success false, a fixed failure message and a null order.
         */
        void onPayResult(boolean success, String message, ConsultationOrderInfo orderInfo);

        void showChatDuration(ConsultationValidityDateEntity validityDateEntity);

    }

    /**
     * Every method takes the MvpView, which ConsultationModule passes to ApiServiceFactory when it
     * builds the API client.
     */
    interface Module extends BaseModelCreate {
        /*创建并获取订单*/
        Observable<ConsultationOrderInfo> onCreateOrder(final MvpView mvpView, ConsultationCreateOrderModel orderModel);

        /*获取咨询专家列表*/
        <T extends ConsultationExpertInfo> Observable<List<T>> getExpertConsultationList(final MvpView mvpView, Class<T> classType, int page, int size, String postType);

        /*获取咨询订单列表*/
        <T extends ConsultationExpertInfo> Observable<List<T>> getOrderConsultationList(final MvpView mvpView, Class<T> classType, int page, int size, String postType);

        /*获取咨询次数统计*/
        Observable<ConsultationCountModel> getConsultationCount(final MvpView mvpView);

        /*根据OrderID获取Order*/
        Observable<ConsultationOrderInfo> getConsultationOrderByID(final MvpView mvpView, String orderID);

        /*订单创建支付*/
        Observable<ConsultationPaySignModel> onConsultationCreatePay(final MvpView mvpView, ConsultationCreatePayModel payModel);

        Observable<ConsultationValidityDateEntity> getOrderChatDuration(final MvpView mvpView, String orderId);

        Observable<BaseResponseModel> updateVoiceChatDuration(final MvpView mvpView, ConsultationUpdateVoiceTimeModel voiceTimeModel);

    }

    /**
     * Typed by Module and ConsultationView through BasePresenter, yet the implementation still
     * casts its view and model fields to these types before each call.
     */
    abstract class ConsultationPresenter extends BasePresenter<Module, ConsultationView> {

        /**
         * Takes size before page, while the Module list methods take page before size; the
         * implementation swaps them when forwarding.
         */
        public abstract <T extends ConsultationExpertInfo> void loadExpertList(Class<T> classType, int size, int page, String postType);

        public abstract <T extends ConsultationExpertInfo> void loadOrderList(Class<T> classType, int size, int page, String postType);

        public abstract void loadOrderById(@Path("id") String id);

        public abstract void onStart();

        public abstract void onStop();

        public abstract void loadConsultationCount();

        /*加载订单通话时长*/
        public abstract void loadChatDuration(String orderId);

        /*选择一个Expert*/
        public abstract void chooseExpert(ConsultationExpertInfo expertInfo);

        /*创建一个订单*/
        public abstract void createOrder(ConsultationCreateOrderModel orderModel);

        /*对订单进行支付操作*/
        public abstract void createPay(ConsultationCreatePayModel payModel);

        /*检查orderInfo，判断该订单是否可用*/
        public abstract void checkValidity(ConsultationOrderInfo orderInfo, boolean flag);

        /*更新语音通话时长*/
        public abstract void updateVoiceTime(ConsultationUpdateVoiceTimeModel voiceTimeModel);

    }

}

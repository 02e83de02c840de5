/*
 * Implements the consultation data module by building a new ConsultationApi client through
 * ApiServiceFactory for each call and returning the Retrofit Observable. Most methods subscribe on
 * the IO scheduler and observe on the Android main thread, so the presenter gets results on the UI
 * thread. getConsultationOrderByID and onConsultationCreatePay leave scheduling to the caller. The
 * two list methods convert the server items into a subclass chosen by the caller through
 * onListTransform.
 */
package com.normero.lib.consultation;

import com.normero.lib.consultation.entity.ConsultationCountModel;
import com.normero.lib.consultation.entity.ConsultationCreateOrderModel;
import com.normero.lib.consultation.entity.ConsultationCreatePayModel;
import com.normero.lib.consultation.entity.ConsultationExpertInfo;
import com.normero.lib.consultation.entity.ConsultationOrderInfo;
import com.normero.lib.consultation.entity.ConsultationPaySignModel;
import com.normero.lib.consultation.entity.ConsultationUpdateVoiceTimeModel;
import com.normero.lib.consultation.entity.ConsultationValidityDateEntity;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.view.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConsultationModule implements ConsultationContract.Module {


	@Override
	public Observable<ConsultationOrderInfo> onCreateOrder(final MvpView mvpView, ConsultationCreateOrderModel orderModel) {
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.postCreateOrder(orderModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public <T extends ConsultationExpertInfo> Observable<List<T>> getExpertConsultationList(final MvpView mvpView, final Class<T> classType, int page, int size, final String postType) {
		// The body map holds only String values, so the numbers are converted; page 2 and size 20
		// are sent as "2" and "20" under the keys page and size.
		HashMap<String, String> param = new HashMap<>();
		param.put("size", String.valueOf(size));
		param.put("page", String.valueOf(page));
		param.put("pos_type", postType);
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.fetchExpertList(param)
				.map(new Func1<List<ConsultationExpertInfo>, List<T>>() {
					@Override
					public List<T> call(List<ConsultationExpertInfo> consultationExpertInfos) {
						// Each server item is copied into a new instance of classType, so the
						// presenter receives a list of its own ConsultationExpertInfo subclass.
						return onListTransform(classType, consultationExpertInfos);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public <T extends ConsultationExpertInfo> Observable<List<T>> getOrderConsultationList(final MvpView mvpView, final Class<T> classType, int page, int size, final String postType) {
		HashMap<String, String> param = new HashMap<>();
		param.put("size", String.valueOf(size));
		param.put("page", String.valueOf(page));
		param.put("pos_type", postType);
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.fetchOrderList(param)
				.map(new Func1<List<ConsultationExpertInfo>, List<T>>() {
					@Override
					public List<T> call(List<ConsultationExpertInfo> consultationExpertInfos) {
						// Order lists go through the same conversion because fetchOrderList is
						// declared to return ConsultationExpertInfo items.
						return onListTransform(classType, consultationExpertInfos);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<ConsultationCountModel> getConsultationCount(final MvpView mvpView) {
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.fetchConsultationCount()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<ConsultationOrderInfo> getConsultationOrderByID(final MvpView mvpView, String orderID) {
		// No schedulers are applied here; createPay runs this inside its own chain, and
		// loadOrderById adds subscribeOn and observeOn itself.
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.fetchOrderById(orderID);
	}

	@Override
	public Observable<ConsultationPaySignModel> onConsultationCreatePay(final MvpView mvpView, ConsultationCreatePayModel payModel) {
		// The order id goes into the URL path and the whole payModel into the body. A null
		// payModel throws a NullPointerException here, before any request exists.
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.postPurchaseVip(payModel.orderId, payModel);
	}

	@Override
	public Observable<ConsultationValidityDateEntity> getOrderChatDuration(final MvpView mvpView, String orderId) {
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.fetchChatDuration(orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<BaseResponseModel> updateVoiceChatDuration(MvpView mvpView, ConsultationUpdateVoiceTimeModel voiceTimeModel) {
		return new ApiServiceFactory<>(ConsultationApi.class, mvpView)
				.create()
				.postUpdateVoiceTime(voiceTimeModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}


	/**
	 * Creates one classType instance per source item through its no-argument constructor and fills
	 * it with onCopy. After a full pass the source list is cleared. If any step throws, the
	 * exception is printed and the list built so far is returned. For example, with three items
	 * and a failure on the second, the caller gets one item and the source list is not cleared. A
	 * null source list throws inside the try, so the result is an empty list.
	 */
	private <T extends ConsultationExpertInfo> List<T> onListTransform(Class<T> classType, List<ConsultationExpertInfo> consultationExpertInfos) {
		List<T> consultationExpertInfosContainer = new ArrayList<>();
		try {
			for (ConsultationExpertInfo consultationExpertInfo : consultationExpertInfos) {
				T info = classType.newInstance();
				info.onCopy(consultationExpertInfo);
				consultationExpertInfosContainer.add(info);
			}
			consultationExpertInfos.clear();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return consultationExpertInfosContainer;
	}


}

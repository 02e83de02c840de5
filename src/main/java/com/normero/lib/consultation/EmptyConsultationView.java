/*
 * Provides a ConsultationView that does nothing: every void method has an empty body, so a
 * presenter can call it without any screen reacting. The two methods that return an Observable,
 * checkOrderValidity and submitPay, return null instead of an Observable. getDefaultWaitProgress
 * returns 0.
 */
package com.normero.lib.consultation;

import com.normero.lib.consultation.entity.ConsultationCountModel;
import com.normero.lib.consultation.entity.ConsultationExpertInfo;
import com.normero.lib.consultation.entity.ConsultationOrderInfo;
import com.normero.lib.consultation.entity.ConsultationPayResultModel;
import com.normero.lib.consultation.entity.ConsultationPaySignModel;
import com.normero.lib.consultation.entity.ConsultationValidityDateEntity;
import com.normero.lib.consultation.entity.ConsultationValidityResultModel;

import java.util.List;

import rx.Observable;

/**
 * Implements ConsultationView together with the ProgressView methods it inherits: showProgress,
 * hideProgress and getDefaultWaitProgress.
 */
public class EmptyConsultationView implements ConsultationContract.ConsultationView {
    @Override
    public void showExpert(ConsultationExpertInfo expertInfo) {

    }

    @Override
    public void showOrder(ConsultationOrderInfo orderInfo) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public <T extends ConsultationExpertInfo> void showExpertList(List<T> data) {

    }

    @Override
    public <T extends ConsultationExpertInfo> void showOrderList(List<T> data) {

    }

    @Override
    public void showConsultationCount(ConsultationCountModel model) {

    }

    @Override
    public void showOrderDetail(ConsultationOrderInfo orderInfo) {

    }

    @Override
    public Observable<ConsultationValidityResultModel> checkOrderValidity(ConsultationOrderInfo orderInfo) {
        return null;
    }

    @Override
    public Observable<ConsultationPayResultModel> submitPay(ConsultationPaySignModel signModel) {
        return null;
    }

    @Override
    public void showValidityResult(ConsultationValidityResultModel resultModel) {

    }

    @Override
    public void showExpertDetail(ConsultationExpertInfo expertInfo) {

    }

    @Override
    public void onPayResult(boolean success, String message, ConsultationOrderInfo orderInfo) {

    }

    @Override
    public void showChatDuration(ConsultationValidityDateEntity validityDateEntity) {

    }

    /**
     * Progress and loading are separate pairs of calls. The presenter drives showLoading and
     * hideLoading, while these three methods come from ProgressView.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }
}

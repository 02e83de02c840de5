/*
 * Event object carrying the outcome of a payment for an order, with an optional error reason. It
 * passes 0 to the BaseEventModel constructor.
 */
package com.normero.lib.consultation.entity;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

import java.io.Serializable;

public class ConsultationPayResultModel extends BaseEventModel implements Serializable {

    public static enum PayStatus {
        SUCCESS,
        FAIL,
        CANCEL
    }

    /**
     * Defaults to FAIL, but the only constructor always overwrites it with the given status, which
     * may be null.
     */
    public PayStatus payStatus = PayStatus.FAIL;

    public String orderId;

    public String errorReason;

    public ConsultationPayResultModel(String orderId, PayStatus status, String errorReason) {
        super(0);
        this.orderId = orderId;
        this.payStatus = status;
        this.errorReason = errorReason;
    }

}

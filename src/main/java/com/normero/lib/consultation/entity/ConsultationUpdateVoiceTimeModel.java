/*
 * Serializable pair of a voice duration and an order id. The no-argument constructor leaves
 * duration 0 and order_id null.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationUpdateVoiceTimeModel implements Serializable {

    public long duration;

    public String order_id;

    public ConsultationUpdateVoiceTimeModel() {
    }

    public ConsultationUpdateVoiceTimeModel(long duration, String orderId) {
        this.duration = duration;
        this.order_id = orderId;
    }
}

/*
 * Serializable record of the remaining text and voice chat durations for one order.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationValidityDateEntity implements Serializable {

    public long text_chat_duration_left;

    public long voice_chat_duration_left;

    public String order_id;

}

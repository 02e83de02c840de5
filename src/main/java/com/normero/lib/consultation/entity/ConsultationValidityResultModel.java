/*
 * Result of a validity check: a success flag defaulting to false, the order, and an error reason.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationValidityResultModel implements Serializable {

    public boolean isValiditySuccess = false;

    public ConsultationOrderInfo orderInfo;

    public String errorReason;

}

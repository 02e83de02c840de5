/*
 * Serializable holder with one public field, an expert id string.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationCreateOrderModel implements Serializable {

    public String expertId;

}

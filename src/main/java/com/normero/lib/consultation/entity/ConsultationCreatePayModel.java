/*
 * Serializable holder of an order id, a type string and a balance flag.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationCreatePayModel implements Serializable {

    public String orderId;

    public String type;

    public boolean use_balance;

}

/*
 * Serializable holder of seven strings with no behavior: app id, nonce, package value, prepay id,
 * signature, timestamp and partner id.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationPaySignModel implements Serializable {

    public String appid;

    public String noncestr;

    public String package_value;

    public String prepayid;

    public String sign;

    public String timestamp;

    public String partnerid;

}

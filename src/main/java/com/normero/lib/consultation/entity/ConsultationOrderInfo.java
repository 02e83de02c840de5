/*
 * Serializable record of one consultation order with no behavior. Every value, including dates,
 * price and chat durations, is held as a public string. Its ids tie the order to a user, an
 * expert, an institution and a chat group.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationOrderInfo implements Serializable {

    public String id;

    public String createBy;

    public String createDate;

    public String updateBy;

    public String updateDate;

    public String delFlag;

    public String remarks;

    public String institutionId;

    public String userId;

    public String expertId;

    public String orderPrice;

    public String orderStatus;

    public String paymentChannel;

    public String paymentTradeNo;

    public String paymentSuccessDate;

    public String chatGroupId;

    public String textChatDuration;

    public String voiceChatDuration;

    public String expertRingId;

}

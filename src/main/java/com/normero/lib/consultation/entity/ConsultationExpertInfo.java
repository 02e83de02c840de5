/*
 * Serializable record of an expert's profile and consultation order fields: public strings plus a
 * list of tag models. getOrderStatus turns the raw order status code into a fixed Chinese label.
 * onCopy overwrites this object's fields from another instance.
 */
package com.normero.lib.consultation.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ConsultationExpertInfo implements Serializable {

    public String img;

    public List<ConsultationTechLabelModel> tags;

    public String expert_ring_id;

    public String name;

    public String user_id;

    public String work_years;

    public String service_num;

    public String consultation_money;

    public String expert_consulation_order_status;

    public String chat_group_id;

    public String create_date;

    public String order_id;

    /**
     * Only INIT, ONGOING and CLOSE map to labels. Null, empty or any other code returns an empty
     * string; for example "PAID" gives "".
     */
    public String getOrderStatus(){
        if(!TextUtils.isEmpty(expert_consulation_order_status)){
            switch (expert_consulation_order_status){
                case "INIT":
                    return "未付款";
                case "ONGOING":
                    return "咨询中";
                case "CLOSE":
                    return "结束";
            }
        }
        return "";
    }

    /**
     * Assigns all twelve fields from data, which must be non-null. The tags list is shared by
     * reference, not copied, so later changes to it show in both objects.
     */
    public void onCopy(ConsultationExpertInfo data) {
        this.name = data.name;
        this.tags = data.tags;
        this.user_id = data.user_id;
        this.img = data.img;
        this.work_years = data.work_years;
        this.service_num = data.service_num;
        this.consultation_money = data.consultation_money;
        this.expert_consulation_order_status = data.expert_consulation_order_status;
        this.chat_group_id = data.chat_group_id;
        this.create_date = data.create_date;
        this.order_id = data.order_id;
        this.expert_ring_id = data.expert_ring_id;
    }
}

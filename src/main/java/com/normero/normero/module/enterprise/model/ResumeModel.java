/*
 * Abstract list-row base for a resume entry shown in a list, holding the applicant summary as
 * public strings. Subclasses must supply the IListBean paging behaviour. The sex accessors convert
 * between the stored codes "male" and "female" and the Chinese labels, and they also accept labels
 * that are already in Chinese.
 */
package com.normero.normero.module.enterprise.model;

import android.text.TextUtils;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

public abstract class ResumeModel implements IListBean, Serializable {

    public String apply_time;//申请时间
    public String item_id;
    public String ring_id;//圈子id
    public String resume_id;
    public String post;// 申请的职位的id
    public String education; //教育背景
    public String user_name;
    public String user_img;
    public String school_name;
    public String work_year;
    public String target_city;
    public String sex;


    /**
     * Returns "" when sex is null or empty. Both codes and labels map to a label, and any other
     * non-empty value falls to the default branch, so "unknown" yields "女".
     */
    public String getUserSex() {
        String temp = "";
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "male":
                    temp = "男";
                    break;
                case "female":
                    temp = "女";
                    break;
                case "男":
                    temp = "男";
                    break;
                case "女":
                    temp = "女";
                    break;
                default:
                    temp = "女";
                    break;
            }
        }
        return temp;
    }

    /**
     * Null or empty text leaves sex unchanged. Chinese labels and codes are both stored as codes,
     * and any other text is stored verbatim; for example, "其他" is saved as-is and is later read
     * back as "女".
     */
    public void setUserSex(String text) {
        if (!TextUtils.isEmpty(text)) {
            switch (text) {
                case "男":
                    sex = "male";
                    break;
                case "女":
                    sex = "female";
                    break;
                case "male":
                    sex = "male";
                    break;
                case "female":
                    sex = "female";
                    break;
                default:
                    sex = text;
                    break;
            }
        }
    }
}

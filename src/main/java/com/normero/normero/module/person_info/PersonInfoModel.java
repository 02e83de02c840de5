/*
 * Holds a user's profile and friend flag from the person-info requests, with isFriend reading
 * result.
 */
package com.normero.normero.module.person_info;

import android.text.TextUtils;

import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;

import java.io.Serializable;

public class PersonInfoModel implements Serializable {

    public ResumeDetailModel profile;
    public String id;
    public String result;

    public String ring_id;

    /**
     * "true" in any case, or "1", counts as a friend; null, "" and "0" do not.
     */
    public boolean isFriend() {
        return !TextUtils.isEmpty(result) && (Boolean.parseBoolean(result) || result.equals("1"));
    }
}

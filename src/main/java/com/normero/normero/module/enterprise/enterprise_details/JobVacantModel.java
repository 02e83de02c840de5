/*
 * List bean for an enterprise's job positions. getPageAt parses the data string as JSON into a
 * GetJobListModel and requests page pos with size "10" for that type and institution. It returns
 * null when the data is null or empty, or when it has no pos_type1.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.text.TextUtils;

import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Observable;

public class JobVacantModel extends JobPosition implements IListBean {

    public String post_type = "0";
    @Override
    public <D extends Serializable> Observable getPageAt(int pos, D data) {
        if (data != null){
            String dataCode = data.toString();
            if (!TextUtils.isEmpty(dataCode)) {
                GetJobListModel mJobModel = new Gson().fromJson(dataCode, GetJobListModel.class);
                mJobModel.index = String.valueOf(pos);
                mJobModel.size = "10";
                if (!TextUtils.isEmpty(mJobModel.pos_type1)) {
                    // For example, pos 2 with pos_type1 "x" requests page "2" of type "x", with
                    // size "10".
                    return new JobVacantModule().getJobVacantList(String.valueOf(pos), "10", mJobModel.pos_type1, mJobModel.institution_id);
                }
            }
        }
        return null;
    }
}

/*
 * Request parameters for one page of positions. toString renders the object as JSON with Gson and
 * keeps null fields as explicit nulls; pos_type1 starts as "01" unless changed.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * @SAMPLE
 * {
 * "index":"",
 * "size":"",
 * "institution_id":"",
 * "pos_type1":""
 * }
 */

public class GetJobListModel extends BaseResponseModel implements Serializable{
    public String index;
    public String size;
    public String institution_id;
    public String pos_type1 = "01";

    @Override
    public String toString() {
        return new GsonBuilder()
                .serializeNulls()
                .create()
                .toJson(this);
    }
}

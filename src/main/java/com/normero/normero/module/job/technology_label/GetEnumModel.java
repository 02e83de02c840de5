/*
 * Request body for the enum lookup, carrying the dictionary type and the parent id.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.Serializable;

public class GetEnumModel extends BaseResponseModel implements Serializable {

    public String type;
    public String parent_id;


}

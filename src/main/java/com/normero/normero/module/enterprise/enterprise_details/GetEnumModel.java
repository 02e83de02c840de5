/*
 * Carries a type and a parent_id, both as strings, on top of BaseResponseModel.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.Serializable;

/**
 * @SAMPLE
 * {
 * "type":"",
 * "parent_id":""
 * }
 */

public class GetEnumModel extends BaseResponseModel implements Serializable{
	public String type;
	public String parent_id;

}

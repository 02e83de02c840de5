/*
 * Area record shared by the province, city and county responses. Every field is a String, so
 * numbers and coordinates stay as text.
 */
package com.normero.normero.module.organizational_unit.model;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.Serializable;

public class BaseAreaModel extends BaseResponseModel implements Serializable{
    public String id;
    public String code;
    public String name;
    public String parent_id;
    public String type;
    public String sort;
    public String x;
    public String y;
    public String parent_ids;
}

/*
 * A plain serializable record for one organisation, with public mutable fields set directly by
 * whatever parses or builds it. Most string fields start as "" so reading them never yields null,
 * while the audit fields (create_by through del_flag) start as null. It also carries the
 * organisation's job positions and a list of dictionary items, and both of those lists stay null
 * unless assigned.
 */
package com.normero.normero.module.enterprise.model;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.model.JobPosition;

import java.io.Serializable;
import java.util.List;

public class EnterpriseModel implements Serializable {

    public String remarks = "";
    public String create_by;
    public String create_date;
    public String update_by;
    public String update_date;
    public String del_flag;



    public String org_id = "";
    public String org_name = "";
    public String platform_cd = "";
    public String expires = "";
    public String phone = "";
    public String org_adress = "";
    public String province = "";
    public String city = "";
    public String county = "";
    public String school_id = "";
    public String lng = "";
    public String lat = "";
    public String domain = "";
    public String org_img = "";

    public String province_name = "";
    public String city_name = "";
    public String county_name = "";

    public String user_name = "";
    public String is_follow = "";
    public String org_desc = "";
    public String ins_score = "";


    /**
     * Null until filled, so callers must check for null before iterating either list.
     */
    public List<JobPosition> position_detail_list;
    public List<JobEnumItem> sys_dict_list;
}

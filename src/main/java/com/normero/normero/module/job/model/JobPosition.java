/*
 * Holds one job posting's fields as public strings, plus two helpers that turn stored values into
 * display text. getPosProperty and setPosProperty translate between the stored property codes and
 * Chinese labels. getSalary builds a range label from the private salary bounds, which can only be
 * set through their setters.
 */
package com.normero.normero.module.job.model;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.util.Locale;

public abstract class JobPosition{
    public String id;
    public String pos_name;
    public String pos_property; // parttime 兼职 fulltime 全职
    public String pos_desc;
    public String work_address;
    public String pos_num;
    public String pos_temptation;
    public String create_user_id;
    public String create_username;
    public String create_date;
    public String pos_type_desc;
    public String pos_type1_desc;
    public String pos_type2_desc;
    public String work_experience_desc;
    public String edu_requirement_desc;
    public String city_desc;
    public String county_desc;
    public String province_desc;
    public String lat;
    public String lng;
    public String receive_resume_email;//收件人邮箱
    public String position_favorite_id = "";
    public String department;
    public String last_login_late;
    public String institution_id;
    public String institution_image;
    public String institution_name;
    public String institution_address;
    public String institution_domain;


    private String salary_start;
    private String salary_end;

    /**
     * Maps stored codes to labels: "fulltime" and "full_time" both give 全职, "parttime" and
     * "part_time" both give 兼职, and "practice" gives 实习. Any other value is returned as is, and
     * null or empty gives an empty string.
     */
    public String getPosProperty() {
        String posProperty;

        if (!TextUtils.isEmpty(pos_property)) {
            switch (pos_property) {
                case "fulltime":
                    posProperty = "全职";
                    break;
                case "parttime":
                    posProperty = "兼职";
                    break;
                case "part_time":
                    posProperty = "兼职";
                    break;
                case "practice":
                    posProperty = "实习";
                    break;
                case "full_time":
                    posProperty = "全职";
                    break;
                default:
                    posProperty = pos_property;
                    break;
            }
        } else {
            posProperty = "";
        }

        return posProperty;
    }

    /**
     * Works the other way from getPosProperty but only ever writes the codes without an
     * underscore. For example, setting "全职" stores "fulltime", and getPosProperty then returns 全职
     * again. Unknown text is stored as given, and null or empty input leaves the field unchanged.
     */
    public void setPosProperty(String posProperty) {
        if (!TextUtils.isEmpty(posProperty)) {
            switch (posProperty) {
                case "全职":
                    this.pos_property = "fulltime";
                    break;
                case "兼职":
                    this.pos_property = "parttime";
                    break;
                case "实习":
                    this.pos_property = "practice";
                    break;
                default:
                    this.pos_property = posProperty;
            }
        }
    }

    /**
     * Shows each bound in thousands with one decimal, formatted in the default locale. Start
     * "8000" and end "12000" give "8.0k~12.0k", end "5000" alone gives "小于5.0k", and start "8000"
     * alone gives "8.0k". Bounds that are empty, zero or negative are left out.
     */
    public String getSalary()
    {
        String result = "";
        if(!TextUtils.isEmpty(salary_start)) {
            // A start value that fails to parse is ignored and leaves the result empty.
            try {
                float salary = Float.valueOf(salary_start);
                if(salary > 0) {
                    result = String.format(Locale.getDefault(), "%.1f", (salary / 1000)) + "k";
                }
            } catch (Exception e) {
            }
        }

        if(!TextUtils.isEmpty(salary_end))
        {
            try {
                float salary = Float.valueOf(salary_end);
                if(salary > 0) {
                    if(TextUtils.isEmpty(result))
                    {
                        result = "小于";
                    }
                    else
                    {
                        result += "~";
                    }

                    result += String.format(Locale.getDefault(), "%.1f", (salary / 1000)) + "k";
                }
            } catch (Exception e) {

                result = "大于" + result;
            }
        }

        result = Strings.nullToEmpty(result);

        return result;
    }

    public void setSalary_start(String salary_start) {
        this.salary_start = salary_start;
    }

    public void setSalary_end(String salary_end) {
        this.salary_end = salary_end;
    }
}

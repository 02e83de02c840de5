/*
 * Holds one resume as read from and posted to the resume API, and also acts as the IModleCreate
 * data source. Each request method builds a fresh ResumeDetailApi through ApiServiceFactory with
 * ApiClientConfig and composes ResponseTransformer onto the call. Getter/setter pairs translate
 * between server codes such as male, working, full_time or bachelor and the Chinese labels shown
 * to users. Setters accept either form and keep unknown text unchanged. Nested classes model the
 * list entries: target posts, tags, work history and education.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.Observable;

public class ResumeDetailModel implements MyResumeDetailContract.IModleCreate, Serializable {


    /**
     * Fields are public and are read or written by name, so renaming one changes the keys used
     * when the resume is sent to or read from the server.
     */
    public String img;
    public String name;
    public String provinceId;
    public String cityId;
    public String countyId;
    public String city;
    public String remark; // 我的优势
    public String sex;
    public String work_status; // 服务状态
    public String phone;
    public String mail;
    public String birthday;
    public String work_years;
    public String institution_name;
    public String post_name;
    public String education; // 学历 字符串
    public String is_public;
    public ArrayList<TechnologyLabel> tags; // 我的技术标签
    public ArrayList<WorkExperience> work_exp; // 个人工作经验
    public ArrayList<ApplyTarget> apply_target; // 申请的目标职位信息
    public ArrayList<EducationExperience> education_exp;
    public String apply_reason; // 申请原因
    public String choice_reason; // 筛选原因

    /**
     * transient, so Java serialization skips it; readObject restores it after deserialization
     * because field initializers are not rerun. Index order must match setUserServeStatus: 0 working, 1
     * unintend, 2 leaved, 3 watch.
     */
    public transient String[] serviceSituationStr = new String[]{
            "在职，考虑换个新环境",
            "我目前暂时没有跳槽打算",
            "离职，可立即上岗",
            "对现在工作还算满意，如有更好的工作机会，我也可以考虑"
    };

    /**
     * A throwaway instance supplies the labels, so the list is written in only one place.
     * defaultReadObject must run first so that the non-transient fields are restored before this
     * step.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        serviceSituationStr = new ResumeDetailModel().serviceSituationStr;
    }

    /**
     * Each call creates a new service instance, and the request runs only once the Observable is
     * subscribed.
     */
    @Override
    public Observable<ResumeDetailModel> getCurrentUserResume() {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .getCurrentResume()
                .compose(ResponseTransformer.<ResumeDetailModel>create());
    }

    /**
     * Passes resumeId into the /resume/{id} path.
     */
    @Override
    public Observable<ResumeDetailModel> getOtherResume(String resumeId) {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .getResumeById(resumeId)
                .compose(ResponseTransformer.<ResumeDetailModel>create());
    }

    /**
     * The argument is used as an apply record id in the /application/ path, whatever the
     * parameter's name.
     */
    @Override
    public Observable<ResumeDetailModel> getOtherResumeByItemID(String itemId) {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .getApplyResume(itemId)
                .compose(ResponseTransformer.<ResumeDetailModel>create());
    }

    @Override
    public Observable<ResumeDetailModel> getOtherResumeByUserId(@NonNull String userId) {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .getResumeByUserId(userId)
                .compose(ResponseTransformer.<ResumeDetailModel>create());
    }

    /**
     * Posts the given resume, not this instance, as the request body.
     */
    @Override
    public Observable<BaseResponseModel> updateCurrentUserResume(ResumeDetailModel resume) {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .updateResume(resume)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }

    /**
     * Boolean.parseBoolean ignores case, so "TRUE" gives true, while "1", "yes", null or "" give
     * false.
     */
    public boolean isPublic(){
        return !TextUtils.isEmpty(is_public) && Boolean.parseBoolean(is_public);
    }

    /**
     * Maps a status code to its label. For example, "watch" returns serviceSituationStr[3]. Null,
     * "" or an unrecognised code is returned unchanged, so a label that is already stored comes
     * back as-is.
     */
    public String getUserServeStatus() {
        String temp = work_status;
        if (!TextUtils.isEmpty(work_status)) {
            switch (work_status) {
                case "leaved":
                    temp = serviceSituationStr[2];
                    break;
                case "working":
                    temp = serviceSituationStr[0];
                    break;
                case "watch":
                    temp = serviceSituationStr[3];
                    break;
                case "unintend":
                    temp = serviceSituationStr[1];
                    break;
            }
        }
        return temp;
    }

    /**
     * Indices outside 0..length-1 clear the status to null; with the four labels, 4 and -1 both
     * give null. Every index that passes the bounds check has a case, so the mapping must stay in
     * step with the array order.
     */
    public void setUserServeStatus(int index) {
        if (index < 0 || index >= serviceSituationStr.length) {
            work_status = null;
            return;
        }
        switch (index) {
            case 0:
                work_status = "working";
                break;
            case 1:
                work_status = "unintend";
                break;
            case 2:
                work_status = "leaved";
                break;
            case 3:
                work_status = "watch";
                break;
        }

    }

    /**
     * Returns "" for null or empty. Known codes and labels map to a label, and any other value
     * yields "女".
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
     * Null or empty input leaves sex as it was. Labels become codes and unrecognised text is
     * stored verbatim.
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

    /**
     * Sends user_id as the friendId path segment.
     */
    @Override
    public Observable<MyResumeFriendModel> isFriendByOtherUserID(String user_id) {
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .isFriend(user_id).compose(ResponseTransformer.<MyResumeFriendModel>create());
    }

    /**
     * Builds the body with "contacts_id" for the user and "content" for the message. A null
     * argument is put into the map as a null value.
     */
    @Override
    public Observable<BaseResponseModel> onAddContact(String userId, String contact) {
        HashMap<String, String> requestMap = Maps.newHashMap();
        requestMap.put("contacts_id", userId);
        requestMap.put("content", contact);
        return ((ResumeDetailApi) new ApiServiceFactory<>(ResumeDetailApi.class, new ApiClientConfig()).create())
                .addContact(requestMap).compose(ResponseTransformer.<BaseResponseModel>create());
    }

    /**
     * One target post, with salary bounds kept as numeric strings and cities as a list.
     */
    public static class ApplyTarget implements Serializable {
        public String pos_property;// 职位性质
        public ArrayList<String> target_city;//期望城市
        public String post_code;//职位id
        public String post;// 职位名称
        public String salary_start;//最低薪资
        public String salary_end;//最高薪资

        /**
         * Known codes become labels; "" or null gives "" and any other code is returned unchanged.
         */
        public String getPosProperty() {
            String temp = "";
            if (!TextUtils.isEmpty(pos_property)) {
                switch (pos_property) {
                    case "part_time":
                        temp = "兼职";
                        break;
                    case "practice":
                        temp = "实习";
                        break;
                    case "full_time":
                        temp = "全职";
                        break;
                    default:
                        temp = pos_property;
                        break;
                }
            }
            return temp;
        }

        /**
         * Null or empty leaves pos_property unchanged. Labels are mapped to codes and other text
         * is stored unchanged.
         */
        public void setPosProperty(String temp) {
            if (!TextUtils.isEmpty(temp)) {
                switch (temp) {
                    case "兼职":
                        pos_property = "part_time";
                        break;
                    case "实习":
                        pos_property = "practice";
                        break;
                    case "全职":
                        pos_property = "full_time";
                        break;
                    default:
                        pos_property = temp;
                        break;
                }
            }
        }

        /**
         * Bounds are shown in thousands with one decimal, formatted in the default locale, so a
         * comma may replace the point. For example, start 8000 and end 12000 give "8.0k~12.0k",
         * and an end of 5000 with no start gives "小于5.0k". A missing, zero, negative or
         * non-numeric start is skipped. A non-numeric end prefixes "大于" to what was built: start
         * 8000 with end "abc" gives "大于8.0k".
         */
        public String getSalary() {
            String salary = "";
            if (!TextUtils.isEmpty(salary_start)) {
                try {
                    float temp = Float.valueOf(salary_start);
                    if (temp > 0) {
                        salary += String.format(Locale.getDefault(), "%.1f", temp / 1000f) + "k";
                    }
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(salary_end)) {
                try {
                    float temp = Float.valueOf(salary_end);
                    if (temp > 0) {
                        if (TextUtils.isEmpty(salary)) {
                            salary += "小于";
                        } else {
                            salary += "~";
                        }
                        salary += String.format(Locale.getDefault(), "%.1f", temp / 1000f) + "k";
                    }
                } catch (Exception e) {
                    salary = "大于" + salary;
                }
            }
            return Strings.nullToEmpty(salary);
        }

        /**
         * Joins the cities with no separator, so ["A","B"] gives "AB". A null entry appends the
         * text "null".
         */
        public String getTargetCity() {
            String temp = "";
            if (target_city != null && !target_city.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String tar : target_city) {
                    builder.append(tar);
                }
                temp = builder.toString();
            }
            return temp;
        }

    }

    public static class TechnologyLabel implements Serializable {
        public String code;// 精确的编码
        public String name; //模糊名称
        public String id;// 服务器使用的
    }


    public static class WorkExperience implements Serializable {
        public String id;
        public String institution_name;
        public String time_begin;
        public String time_end;
        public String content;


        /**
         * An end of "2099-01-01" is shown as 至今. Missing parts become empty, so a begin of
         * "2015-03" with a null end gives "2015-03-".
         */
        public String getTimeContent() {
            String end = Strings.nullToEmpty(time_end);
            return Strings.nullToEmpty(time_begin) + "-" + (!TextUtils.isEmpty(end) && end.equals("2099-01-01") ?
                    "至今" :
                    Strings.nullToEmpty(end));
        }
    }

    public static class EducationExperience implements Serializable {
        public String id;
        public String level; //学历阶段
        public String school_name;
        public String speciality;//专业名称
        public String graduate_time;
        /**
         * Known level codes become labels. Null or empty gives "" and unknown codes are returned
         * as-is.
         */
        public String getUserLevel() {
            String temp = "";
            if (!TextUtils.isEmpty(level)) {
                switch (level) {
                    case "bachelor":
                        temp = "本科";
                        break;
                    case "college":
                        temp = "专科";
                        break;
                    case "doctor":
                        temp = "博士";
                        break;
                    case "master":
                        temp = "研究生";
                        break;
                    case "professor":
                        temp = "教授";
                        break;
                    default:
                        temp = level;
                        break;
                }
            }
            return temp;
        }

        /**
         * Null or empty input leaves level unchanged. Labels are mapped to codes and anything else
         * is stored unchanged.
         */
        public void setUserLevel(String temp) {
            if (!TextUtils.isEmpty(temp)) {
                switch (temp) {
                    case "本科":
                        level = "bachelor";
                        break;
                    case "专科":
                        level = "college";
                        break;
                    case "教授":
                        level = "professor";
                        break;
                    case "博士":
                        level = "doctor";
                        break;
                    case "研究生":
                        level = "master";
                        break;
                    default:
                        level = temp;
                        break;
                }
            }
        }
    }




}

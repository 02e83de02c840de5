/*
 * List item for one resume submission: it holds the server fields and formats two of them for
 * display. getApplyStatus turns a status code into a label, and getSalary builds a range string in
 * thousands. getPageAt fetches a page through ResumeStatusModule with a fixed page size of ten.
 */
package com.normero.normero.module.im.resume_status;

import android.text.TextUtils;

import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Locale;

import rx.Observable;

public class ResumeStatusModel implements IListBean {

    public String post = "";//职位名称
    public String institution_name;//商户名称
    public String work_address = "";//工作地址
    public String salary_start = "";//起始薪水
    public String salary_end = "";//结束薪水
    public String apply_time = "";//申请时间
    public String read_status = "";//状态


    public String getApplyStatus() {
        // 1:简历被查看 0: '简历投递成功
        String status = read_status;
        // Only the four listed codes are mapped; any other code is shown unchanged, and null or
        // empty becomes the empty string.
        if (!TextUtils.isEmpty(read_status)) {
            switch (read_status) {
                case "readed":
                    status = "被查看";
                    break;
                case "unread":
                    status = "投递成功";
                    break;
                case "1":
                    status = "被查看";
                    break;
                case "0":
                    status = "投递成功";
                    break;
            }
        } else {
            status = Strings.nullToEmpty(read_status);
        }
        return status;
    }

    public String getSalary() {
        String salary = "";
        if (!TextUtils.isEmpty(salary_start)) {
            //薪水
            try {
                // A start value that does not parse, or is not above zero, adds nothing, and the
                // exception is swallowed.
                float money = Float.valueOf(salary_start);
                if (money > 0) {
                    // For example, salary_start "8000" gives 8000 / 1000 = 8.0, so "8.0k", using
                    // the default locale's decimal separator.
                    salary += String.format(Locale.getDefault(), "%.1f", money / 1000) + "k";
                }
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(salary_end)) {
            try {
                float money = Float.valueOf(salary_end);
                if (money > 0) {
                    // With only a valid end such as "5000", the result is the less-than label plus
                    // "5.0k"; with start "8000" and end "12000" it is "8.0k~12.0k".
                    if (TextUtils.isEmpty(salary)) {
                        salary = "小于";
                    } else {
                        salary += "~";
                    }
                    salary += String.format(Locale.getDefault(), "%.1f", money / 1000) + "k";
                }
            } catch (Exception e) {
                // An end value that does not parse puts the greater-than label in front of
                // whatever the start produced, so start "8000" gives that label plus "8.0k".
                salary = "大于" + salary;
            }
        }


        return Strings.nullToEmpty(salary);
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D arg) {
        // The page number is passed on as a string and the size is fixed at "10"; a new module is
        // created for each page.
        return new ResumeStatusModule().getResumeStatusList(String.valueOf(page), "10");
    }
}

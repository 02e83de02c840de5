/*
 * Holds one answer to a question as parsed from the server, with its author, recipient, images,
 * counters and praise and collection flags kept as raw strings. Identity is defined by the server
 * id, so list code treats two instances with the same id as the same answer.
 */
package com.normero.normero.module.qa;

import android.text.TextUtils;

import com.normero.normero.module.base.ImageModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.util.ArrayList;

public abstract class QAAnswerModel implements IListBean
{
    public String id;
    public String user_id;
    public String reply_id;
    public String question_id;
    public String reply_content;
    public String reply_time;
    public String reply_num;
    public String praise_num;
    public String image_num;
    public UserInfo user_to;
    public UserInfo user_send;
    public ArrayList<ImageModel> image_list;
    public String is_praise;//true or  false
    public String is_collection;//true or false

    /**
     * 对应的问题
     */
    public String question_content;
    public String question_time;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QAAnswerModel)) {
            return false;
        }
        // An empty or null id never matches another object, only the same instance; e.g. two
        // answers both with id "5" are equal, two with no id are not.
        return !TextUtils.isEmpty(id) && id.equals(((QAAnswerModel) obj).id);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when id is empty, staying consistent with equals, which
        // then only accepts the same instance.
        return TextUtils.isEmpty(id) ? super.hashCode() : id.hashCode();
    }
}

/*
 * One candidate row as decoded from the invite list response; is_invite holds the invited flag as
 * text, which QAInvitateVH parses and overwrites with "true" after a tap.
 */
package com.normero.normero.module.qa.qa_invitate;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class QAInvitateModel implements IListBean {
    public String id;
    public String account;
    public String phone;
    public String user_id;
    public String sex;
    public String user_name;
    public String user_img;
    public String is_invite;
    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }
}

/*
 * Holds one question as parsed from the server: its text, type, location, counters, images, elite
 * time, author and followed domains. Nearly every value stays a raw string; isSel is the only
 * boolean and the only field given a default here.
 */
package com.normero.normero.module.qa;

import com.normero.normero.module.base.ImageModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.util.ArrayList;

public abstract class QAQuestionModel implements IListBean
{
    public String id;
    public String content;
    public String question_type;
    public String lat;
    public String lng;
    public String is_collection;
    public boolean isSel = false;
    public String collection_num;
    public String collection_id;
    public String praise_num;
    public String reply_num;
    public String image_num;
    public ArrayList<ImageModel> image_url;
    public String elite_time;
    public UserInfo user_send;
    public ArrayList<QADomainModel> question_follow_domain;
}

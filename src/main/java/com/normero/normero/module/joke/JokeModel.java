/*
 * Serializable list row for a joke post, holding the server fields as public strings plus a local
 * isSel flag; getImageUrlList turns its image entries into Uris.
 */
package com.normero.normero.module.joke;

import android.net.Uri;
import android.text.TextUtils;

import com.normero.normero.module.base.ImageModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class JokeModel implements IListBean, Serializable {

    public String id;
    public String content;
    public String user_id;
    public String image_num;
    public ArrayList<ImageModel> image_url;
    public String elite_time;
    public String institution_id;
    public String lng;
    public String lat;
    public String address;
    public String reply_num;
    public String reply_content;
    public String is_praise;  //是否点赞
    public String praise_num;
    public String collection_num;
    public String elite_type;
    public String public_flag;
    public String isCollection;
    public UserInfo user_send;
    public String grade;
    public boolean isSel = false;


    public ArrayList<Uri> getImageUrlList() {
        // Returns null rather than an empty list when there are no images, so callers must check
        // for null.
        if (image_url == null || image_url.isEmpty()) {
            return null;
        }
        ArrayList<Uri> urlList = new ArrayList<Uri>();
        for (ImageModel model : image_url) {
            if (!TextUtils.isEmpty(model.url)) {
                if (!model.url.contains("http://")) {
                    model.url = model.url.replace("http:/", "http://");
                }
                urlList.add(Uri.parse(model.url));
            }
        }
        return urlList;
    }
}

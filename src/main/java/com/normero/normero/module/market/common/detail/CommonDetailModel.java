/*
 * Serializable detail record holding a name, content, a user, and lists of image and file entries.
 * getImageUrlList turns image_list into parsed Uris and drops entries whose url is null or empty.
 * It returns null when image_list is null or empty, but an empty list when every entry lacks a
 * url.
 */
package com.normero.normero.module.market.common.detail;

import android.net.Uri;
import android.text.TextUtils;

import com.normero.lib.account.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonDetailModel implements Serializable{

    public String advert_name;
    public String content;
    public UserInfo user;
    public List<CommonPicModel> image_list;
    public List<CommonPicModel> file_list;

    public ArrayList<Uri> getImageUrlList() {
        if (image_list == null || image_list.isEmpty()) {
            return null;
        }

        ArrayList<Uri> result = new ArrayList<>();
        for (CommonPicModel picture : image_list) {
            if (!TextUtils.isEmpty(picture.url)) {
                result.add(Uri.parse(picture.url));
            }
        }

        return result;
    }
}

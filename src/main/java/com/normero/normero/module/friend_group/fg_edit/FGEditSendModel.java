/*
 * Request body for FgEditApi.publish: the chosen images, the post text, the posting address, and
 * its latitude and longitude held as strings.
 */
package com.normero.normero.module.friend_group.fg_edit;

import com.normero.normero.module.base.ImageModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FGEditSendModel implements Serializable {
    public ArrayList<ImageModel> image_url;
    public String content;      //摘要 内容
    public String address;      //发布地址
    public String  lat;         //定位
    public String lng;          //定位

}

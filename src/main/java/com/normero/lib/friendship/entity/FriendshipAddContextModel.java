package com.normero.lib.friendship.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * des:发布共鸣实体类
 */
public class FriendshipAddContextModel implements Serializable{

    /**
     * Request body for publishing a post. lat and lng are sent as text, not as numbers.
     */
    public String content;//	true	text		动态文本内容
    public ArrayList<FriendshipImageModel> image_url;//	true	json		动态配图
    public String elite_type;//	true	text		动态类型【1：动态，2：邀请】
    public String address;//	true	text		地址
    public String lat;//	true	text		纬度
    public String lng;//	true	text		经度

}

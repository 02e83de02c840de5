/*
 * Serializable model of one posted item as the server returns it, with counts and flags kept as
 * raw strings. The helpers tidy the address, turn image entries into Uri objects and read the
 * praise flag. onCopy overwrites every field from another instance.
 */
package com.normero.lib.friendship.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.normero.lib.account.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * des:发布共鸣实体类 返回实体
 */
public class FriendshipBaseModel implements Serializable{
    public String id;//是	共鸣id
    public String user_id;//	是	用户id
    public String lat;//	是	纬度
    public String lng;//	是	经度
    public String content;//	是	共鸣内容
    public String elite_time;//	是	共鸣时间
    public String collection_num;//	是	收藏数
    public String reply_num;//	是	评论数
    public String praise_num;//	是	赞数
    public String image_num;//	是	图片数
    public String elite_type;//	是	共鸣类型
    public String institution_id;//	是	机构id
    public String address;//	是	地址
    public String grade;//	是	年级
    public String public_flag;//	是	可见权限【Y：公开，N：私密】
    public String isCollection;//	？	是否收藏
    public String is_praise;//	？	是否赞

    public ArrayList<FriendshipImageModel> image_url;//	？	json格式的照片url集合
    public UserInfo user_send;//	？	共鸣发布者信息

    public String getAddress(){
        // A null or empty address gives "" so callers never get null.
        if(TextUtils.isEmpty(address)){
            return "";
        }
        // Collapses a doubled city prefix, e.g. "北京市北京市海淀区" becomes "北京市海淀区"; other text is
        // returned as is.
        return address.replace("北京市北京市","北京市");
    }

    /**
     * 把图片url转为Uri列表，没有图片时返回null
     */
    public ArrayList<Uri> getImageUrlList(){
       ArrayList<Uri> list =null;
        //String格式正确即可
        if (image_url!=null&&!image_url.isEmpty()) {
            list = new ArrayList<>();
            for(FriendshipImageModel item:image_url){
                if(!TextUtils.isEmpty(item.url)) {
                    Uri uri = Uri.parse(item.url);
                    list.add(uri);
                }
            }

        }
        return list;
    }


    public boolean isPraise(){
        if(TextUtils.isEmpty(is_praise))
            return false;
        // Trims, then accepts "1" or "true" in any case, so " TRUE " counts as praised while "0"
        // or "yes" do not.
        return is_praise.trim().equals("1")||is_praise.trim().toLowerCase().equals(String.valueOf(true));
    }

    /**
     * data must not be null; image_url and user_send are assigned by reference, so both models
     * then share the same list and UserInfo.
     */
    public void onCopy(FriendshipBaseModel data){
        id=data.id;
        user_id=data.user_id;
        lat=data.lat;
        lng=data.lng;
        content=data.content;
        elite_time=data.elite_time;
        collection_num=data.collection_num;
        reply_num=data.reply_num;
        praise_num=data.praise_num;
        image_num=data.image_num;
        elite_type=data.elite_type;
        institution_id=data.institution_id;
        address=data.address;
        grade=data.grade;
        public_flag=data.public_flag;
        isCollection=data.isCollection;
        is_praise=data.is_praise;
        user_send=data.user_send;
        image_url=data.image_url;
    }
}

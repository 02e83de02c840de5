/*
 * Serializable image entry: a local cached path and a remote url set by the constructor, plus a
 * type defaulting to "".
 */
package com.normero.lib.friendship.entity;

import java.io.Serializable;

public class FriendshipImageModel implements Serializable{
    public FriendshipImageModel(String local,String url){
        this.local=local;
        this.url=url;
    }
    public String local="";//缓存到本地的路径
    public String url="";//	是	图片url地址
    public String image_type="";//	是	图片类型[URL/RAR]：1、URL/ RAR 2、
}

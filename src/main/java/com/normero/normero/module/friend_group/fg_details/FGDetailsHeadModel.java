/*
 * Header item of the detail list. It can be built as a copy of a FgBaseModel's fields, and as a
 * page source it fetches the full post by id through FriendshipModule.getFGDetails.
 */
package com.normero.normero.module.friend_group.fg_details;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.lib.friendship.FriendshipModule;

import java.io.Serializable;

import rx.Observable;

/**
 * FG详情数据
 */
public class FGDetailsHeadModel extends FgBaseModel{

    public FGDetailsHeadModel(){

    }

    /**
     * Copies field by field. Reference fields such as user_send and image_url end up shared with
     * data, not duplicated, and data must be non-null.
     */
    public FGDetailsHeadModel(FgBaseModel data){
        this.id=data.id;
        this.user_id=data.user_id;
        this.lat=data.lat;
        this.lng=data.lng;
        this.content=data.content;
        this.elite_time=data.elite_time;
        this.collection_num=data.collection_num;
        this.reply_num=data.reply_num;
        this.praise_num=data.praise_num;
        this.image_num=data.image_num;
        this.elite_type=data.elite_type;
        this.institution_id=data.institution_id;
        this.address=data.address;
        this.grade=data.grade;
        this.public_flag=data.public_flag;
        this.isCollection = data.isCollection;
        this.is_praise = data.is_praise;
        user_send = data.user_send;
        this.image_url = data.image_url;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        // Returns null instead of a request unless d is a String id.
        if(d == null || !(d instanceof String)) return null;
        String id = d.toString();
        return new FriendshipModule().getFGDetails(new ApiClientConfig(),id);
    }
}

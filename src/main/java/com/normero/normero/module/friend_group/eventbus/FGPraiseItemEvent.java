/*
 * Applies a like or unlike of one friend-group post to list items. run is given each bean; on the
 * bean whose id equals the stored post's id, it moves praise_num up or down by one, sets
 * is_praise, and returns true.
 */
package com.normero.normero.module.friend_group.eventbus;

import android.text.TextUtils;

import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import java.util.List;

/**
 * fg点赞后改变adpater的数据
 */
public class FGPraiseItemEvent extends BaseTraverseItemEvent{

    /**
     * Post whose id picks the item to update. A null model or an empty id makes run return false
     * for every bean.
     */
    private FriendshipBaseModel mFriendshipBaseModel;
    private boolean isPraise;

    public FGPraiseItemEvent(FriendshipBaseModel entity, boolean isPraise){
        super(0);
        mFriendshipBaseModel = entity;
        this.isPraise = isPraise;
    }

    @Override
    public <T extends IListBean> boolean run(T t) {
        boolean isResult = false;
        if(mFriendshipBaseModel != null && !TextUtils.isEmpty(mFriendshipBaseModel.id)
                && t != null && t instanceof FriendshipBaseModel) {
            if (mFriendshipBaseModel.id.equals(((FriendshipBaseModel) t).id)) {
                isResult = true;
                //点赞
                try {
                    // The count is parsed before either field is written, so a non-numeric count
                    // such as an empty string throws here, leaves the bean untouched and returns
                    // false. Example: "5" with isPraise true becomes "6" and is_praise "true";
                    // with false it becomes "4" and "false".
                    int numInt = Integer.parseInt(((FriendshipBaseModel) t).praise_num);
                    int newnum = isPraise ? 1 : -1;
                    ((FriendshipBaseModel) t).praise_num = String.valueOf(numInt + newnum);
                    ((FriendshipBaseModel) t).is_praise = String.valueOf(isPraise);
                } catch (Exception e) {
                    isResult = false;
                    e.printStackTrace();
                }
            }
        }
        return isResult;
    }

    @Override
    public void currentVH(Class<? extends BaseViewHolder> currentClass) {

    }

    @Override
    public void currentList(List list) {

    }
}

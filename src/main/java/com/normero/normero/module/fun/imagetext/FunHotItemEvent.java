/*
 * Copies the praise count, praise flag and reply count from one JokeModel onto the list item with
 * the same id. The fragment registers it with the recycler view for in-place row updates. run
 * returns true only for that matching item, and currentList and currentVH ignore what they are
 * given.
 */
package com.normero.normero.module.fun.imagetext;

import android.text.TextUtils;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import java.util.List;

public class FunHotItemEvent extends BaseTraverseItemEvent{

	private JokeModel jokeModel;

	public FunHotItemEvent(JokeModel jokeModel){
		super(0);
		this.jokeModel = jokeModel;
	}

	@Override
	public <T extends IListBean> boolean run(T listBean) {
		boolean isChanged = false;
		// A null model, an empty id, or an item that is not a JokeModel leaves the item untouched
		// and returns false.
		if(jokeModel != null && !TextUtils.isEmpty(jokeModel.id) && listBean != null && listBean instanceof JokeModel){
			if(jokeModel.id.equals(((JokeModel) listBean).id)){
				isChanged = true;
				try {
					((JokeModel) listBean).praise_num = jokeModel.praise_num;
					((JokeModel) listBean).is_praise = jokeModel.is_praise;
					((JokeModel) listBean).reply_num = jokeModel.reply_num;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return isChanged;
	}

	@Override
	public void currentList(List list) {

	}

	@Override
	public void currentVH(Class<? extends BaseViewHolder> vhClass) {

	}
}

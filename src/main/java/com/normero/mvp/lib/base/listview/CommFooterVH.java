/*
 * Footer row that shows its progress bar and loading text only for a non-null bean at a position
 * above zero; otherwise the bar is hidden and the text is empty. Either view may be absent.
 */
package com.normero.mvp.lib.base.listview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normero.mvp.lib.R;

public class CommFooterVH extends BaseViewHolder<FooterEntity> {

    public ProgressBar progressbar;

    public TextView tv_state;

    public CommFooterVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(FooterEntity footerEntity) {
        return R.layout.list_footer_view;
    }

    @Override
    public void onBindViewHolder(View itemView, FooterEntity data) {
        int state;
        if(data == null) state =0;
        else state = 1;
        int itemPosition = -1;
        if(itemView.getTag() != null){
            // The tag is the position set by BaseViewHolder's three-argument onBindViewHolder; a
            // tag that is not an Integer would throw ClassCastException here.
            itemPosition = (int) itemView.getTag();
        }
        // 0:无数据 -1:position不能<0 1:加载数据包括 onLoading 和 onComplete
        state = ((state==0 || itemPosition==0 || itemPosition==-1)?0:1);
        if(progressbar != null){
            progressbar.setVisibility(state==1? View.VISIBLE : View.GONE);
        }
        if(tv_state != null){// 0:头部无数据不显示 1:加载数据
            tv_state.setText(state==1? "正在加载..." : "");
        }
    }
}

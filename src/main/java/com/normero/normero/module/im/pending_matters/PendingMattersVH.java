/*
 * Binds one pending contact to a list row: avatar, user name and request text, then approve and
 * reject buttons shown according to state. The click handlers below post a
 * PendingMattersEventModel on SafeEventBus carrying the row's model. The presenter turns that
 * event into the audit request.
 */
package com.normero.normero.module.im.pending_matters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class PendingMattersVH extends com.normero.mvp.lib.base.listview.BaseViewHolder<PendingMattersModel> {
    ImageView matters_avatar_id;
    TextView matters_title_id;
    ImageView matters_yes_id;
    ImageView matters_no_id;
    TextView matters_content_id;
    TextView status_tv_id;

    public PendingMattersVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(PendingMattersModel info) {
        return R.layout.pending_matters_list_item;
    }

    @Override
    public void onBindViewHolder(final View view, final PendingMattersModel data) {

        // Null data or a null user falls back to an empty URL and an empty title, so a row can
        // bind without a model.
        ImageLoaderManager.getInstance().loadUrlCircle(view.getContext(), data==null?"":data.user==null?"":data.user.user_img, R.drawable.login_logo, R.drawable.login_logo, matters_avatar_id);

        matters_title_id.setText(data==null?"":data.user==null?"":data.user.user_name);
        matters_content_id.setText(data==null?"":data.content);

        // State "2" means approved and "3" means rejected, and both hide the buttons. Any other or
        // empty state shows the buttons again, with no status text, since rows are recycled.
        status_tv_id.setText("");
        if (data != null && !TextUtils.isEmpty(data.state)) {
            if(data.state.equals("2"))
            {
                matters_yes_id.setVisibility(View.GONE);
                matters_no_id.setVisibility(View.GONE);
                status_tv_id.setText("已通过");
            }else if(data.state.equals("3"))
            {
                matters_yes_id.setVisibility(View.GONE);
                matters_no_id.setVisibility(View.GONE);
                status_tv_id.setText("不通过");
            }else
            {
                matters_yes_id.setVisibility(View.VISIBLE);
                matters_no_id.setVisibility(View.VISIBLE);
            }
        }else
        {
            matters_yes_id.setVisibility(View.VISIBLE);
            matters_no_id.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each bind, so a recycled row posts its current model. With
        // null data the event carries null, and the presenter drops it.
        matters_yes_id.setOnClickListener(PendingMattersFirstClickListener.create(data));
        matters_no_id.setOnClickListener(PendingMattersSecondClickListener.create(data));

    }

    /**
     * Static and free of holder state: the model travels in the event's data field, and the view
     * argument is not read.
     */
    static void onRejectClick(PendingMattersModel model, View view) {
        PendingMattersEventModel e = new PendingMattersEventModel(PendingMattersEventModel.COMMOND_AUDITNOCONTACTS);
        e.data = model;
        SafeEventBus.getInstance().post(e);
    }

    static void onApproveClick(PendingMattersModel model, View view) {
        PendingMattersEventModel e = new PendingMattersEventModel(PendingMattersEventModel.COMMOND_AUDITYESCONTACTS);
        e.data = model;
        SafeEventBus.getInstance().post(e);
    }

}

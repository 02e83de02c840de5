/*
 * Shows the add-module screen: a title and a tip text chosen by the integer type argument, plus a
 * back arrow that closes the host activity. The type reaches the fragment through the arguments
 * set in newInstance. Views are bound in initViews and unbound in onDestroy. The presenter is
 * attached in onStart2, but nothing here calls its loadData.
 */
package com.normero.normero.module.market.common.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_add_common)
public final class AddCommonFragment extends BaseFragment<AddCommonPresenter, AddCommonModule> implements AddCommonContract.View2 {

    /**
     * The type is kept in the arguments rather than only in a field, so the value survives
     * fragment recreation, because Android restores arguments.
     */
    public static AddCommonFragment newInstance(int type) {
        AddCommonFragment fragment = new AddCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
   private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView titleId;

    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;

    @BindView(R.id.add_tip_id)
    TextView add_tip_id;

    /**
     * Stays 0 when there are no arguments, and 0 is also the getInt fallback.
     */
    int type = 0;
    /**
     * Attaches the presenter to context3, this view and model2 each time onStart2 runs.
     */
    @Override
    public void onStart2() {
        ((AddCommonPresenter) presenter).attach(context3, this, model2);
    }


    @Override
    protected void initViews(View view) {

        unbinder = ButterKnife.bind(this, view);

        if(getArguments() != null){
            type = getArguments().getInt("type",0);
        }
        // Only 0 and 2 set text; any other type, for example 1, keeps whatever text the layout
        // defines.
        if(type == 0) {
            titleId.setText("创建通用模块");
            add_tip_id.setText("发布通用模块请联系客服");
        }else if(type == 2) {
            titleId.setText("创建在线服务模块");
            add_tip_id.setText("发布在线服务模块请联系客服");
        }

        // Finishes the whole activity rather than popping a fragment, because this fragment is the
        // activity's only root.
        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onDestroy runs before initViews has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}

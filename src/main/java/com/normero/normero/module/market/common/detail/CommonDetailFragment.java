/*
 * Detail page for one task id. Once the view exists, it shows a loading dialog, sets up a
 * horizontal picture list, wires the action button and the back arrow, then asks the presenter for
 * the task info. The presenter answers through showDetail, which hides the dialog and fills in the
 * content text, the title and the picture list. The action button branches on the task id to open
 * one of several other screens, and one branch checks login before it starts a chat. Views are
 * bound through ButterKnife and released in onDestroy.
 */
package com.normero.normero.module.market.common.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.fun.imagetext.FunImageTextActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.common_detail_layout)
public final class CommonDetailFragment extends ButterKnifeFragment<CommonDetailPresenter, CommonDetailModule> implements CommonDetailContract.View2 {

    /**
     * The id goes into the arguments under the activity's key, so initViews can read it back,
     * including after recreation.
     */
    public static CommonDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        CommonDetailFragment fragment = new CommonDetailFragment();
        bundle.putString(CommonDetailActivity.EXTRA_TASK_ID,id);
        fragment.setArguments(bundle);
        return fragment;
    }
   private Unbinder unbinder5;
    @BindView(R.id.detail_content_id)
    TextView detailContentId;

    @BindView(R.id.tRecyclerView)
    TRecyclerView tRecyclerView;

    @BindView(R.id.detail_go_id)
    Button detailGoId;

    @BindView(R.id.title_id)
    TextView tv_title;

    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;


    /**
     * initViews replaces this with the id from the arguments; the button handler compares that
     * value against fixed ids.
     */
    String taskId  = "";


    /**
     * One dialog instance is reused by showLoading and hideLoading, and the child fragment manager
     * hosts it under the tag "TRecycle".
     */
    private CatLoadingView loadingDialog = new CatLoadingView();
    @Override
    public void onStart2() {
        ((CommonDetailPresenter) presenter).attach(context3, this, model2);
    }


    @Override
    protected void initViews(View view) {

        unbinder5 = ButterKnife.bind(this, view);
        // The dialog goes up before the request starts, so it is already showing when the
        // presenter answers through showDetail.
        showLoading();
        tv_title.setText("详情页");

        taskId = getArguments().getString(CommonDetailActivity.EXTRA_TASK_ID);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The list scrolls sideways, and refresh is turned off because the list is filled once
        // from the detail.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tRecyclerView.setRefreshEnabled(false);
        tRecyclerView.setLayoutManager(manager);
        // CommonPicVH renders each CommonPicModel row as one image.
        tRecyclerView.setLoadMoreViewHolderClass(CommonPicVH.class);

        detailGoId.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                //可以根据状态跳转
                if(taskId.equals("356")){
                    // Each of the ids "356", "357", "358", "359" and "371" opens a different
                    // screen; any other id makes the button do nothing.
                    FGMainActivity.launch(context3);
                }else if(taskId.equals("357")){
                    QAMainActivity.start(context3);
                }else if(taskId.equals("358")){
                    JobMsgListActivity.start(context3);
                }else if(taskId.equals("359")){
                    // The chat opens only when isLoginMissing returns false; the UserInfo built
                    // here names the chat partner through user_name and ring_id.
                    if(!isLoginMissing()) {
                        UserInfo m = new UserInfo();
                        m.user_name ="admin";
                        m.ring_id = "admin";
                        IMManager.startChat(context3, m);
                    }
                }else if(taskId.equals("371")){
                    FunImageTextActivity.start(getActivity());
                }
            }
        });

        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                getActivity().finish();
            }
        });

        // Must run after taskId is read, because the request uses that id.
        presenter.loadTaskInfo(taskId);
    }

    @Override
    public void showDetail(CommonDetailModel detail) {
        // The dialog is hidden first, so it closes even when detail is null, which is what the
        // presenter passes after a failed fetch.
        hideLoading();

        if(detail != null ) {
            detailContentId.setText(detail.content);
            tv_title.setText(detail.advert_name);
            ArrayList<CommonPicModel> images = new ArrayList<>();
            // A null or empty image list leaves the picture list as it was.
            if(detail.image_list != null && detail.image_list.size() > 0) {
                images.addAll(detail.image_list);
                tRecyclerView.setBeans(detail.image_list);
            }
        }
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show(this.getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the answer
            // arrives after the fragment's state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns checkLogin's result for the host activity unchanged; the button handler treats true
     * as a reason not to start the chat.
     */
    public boolean isLoginMissing()
    {
        LoginRequiredChecker checker = new LoginRequiredChecker();
        return checker.checkLogin(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initViews never ran.
        if (unbinder5 != null) {
            unbinder5.unbind();
        }
    }


}

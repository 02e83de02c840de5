/*
 * Shows the hot joke feed with a title bar and a post button, and carries out the presenter's view
 * actions. initViews binds the views and wires the back and post buttons. It then configures the
 * recycler view with FunHotVH, FunHotItemEvent and the presenter, and loads the first page.
 * Presenter callbacks open the share dialog or FunDetailActivity. A successful result for request
 * code 0 refreshes the list, and onDestroy releases the view bindings.
 */
package com.normero.normero.module.fun.imagetext;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.fun.FunContract;
import com.normero.normero.module.fun.FunModule;
import com.normero.normero.module.fun.FunPresenter;
import com.normero.normero.module.fun.add.FunAddActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_fun_image_text)
public class FunImageTextFragment extends ButterKnifeFragment<FunPresenter, FunModule> implements FunContract.View2{
    private Unbinder unbinder;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView tRecyclerView;
    @BindView(R.id.sure_id)
    TextView sure_id;

    @Override
    public void onStart2() {
        //presenter与当前view绑定
        presenter.attach(context3, this,model2);
    }

    @Override
    protected void initViews(View view) {
        // The Unbinder is kept so onDestroy can clear these fields.
        unbinder = ButterKnife.bind(this,view);
        titleId.setText("搞");
        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The back arrow finishes the host activity.
                getActivity().finish();
            }
        });

        sure_id.setVisibility(View.VISIBLE);
        sure_id.setText("投稿");
        sure_id.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // When needLogin() returns true, the add screen is not opened.
                if (needLogin()) {
                    return;
                }
                FunAddActivity.start(getActivity());
            }
        });

        // The first page is requested only after the view holder class, the traverse event and the
        // presenter are registered.
        tRecyclerView.setLoadMoreViewHolderClass(FunHotVH.class);// 设置每一项的ViewHolder
        tRecyclerView.registerTraverseEvent(FunHotItemEvent.class);// 局部刷新数据
        tRecyclerView.setPresenter(presenter);// 设置presenter
        tRecyclerView.loadMore();
    }

    @Override
    public void showShare(JokeModel jokeModel) {
        // The description is "分享" alone when the model or its text is missing; otherwise the text
        // is appended to it.
        String desc = "分享";
        if(jokeModel != null && !TextUtils.isEmpty(jokeModel.content)){
            desc = "分享" + jokeModel.content;
        }
        final UserInfo userInfo = UserInfo.getInstance(getActivity());
        String url = "";
        if("YR".equals("YR")){
            url = "http://admin-site.example/admin/share/detail.html?id=";
        }else if("YR".equals("GLD")){
            url = "http://share-site.example/detail.html?id=";
        }
        // The share link is the chosen base URL with the joke id appended, and the current user's
        // image goes along with it.
        ShareDialog.launch(desc, url + jokeModel.id, jokeModel.content, userInfo.user_img, this.getActivity());
    }

    @Override
    public void openDetail(JokeModel jokeModel) {
        // Opens the detail page with the flag set to true, while openComments passes false.
        FunDetailActivity.start(getActivity(), jokeModel, true);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void openComments(JokeModel jokeModel) {
        FunDetailActivity.start(getActivity(), jokeModel, false);
    }

    @Override
    public boolean needLogin() {
        // Delegates to checkLogin, which runs a new LoginRequiredChecker against the host
        // activity.
        return checkLogin();
    }

    public boolean checkLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity forwards its results here, and only RESULT_OK with request code 0
        // reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            tRecyclerView.refresh();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the fragment is destroyed before initViews has bound the views.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}

/*
 * Screen listing who viewed the user, with an add-friend action on each row. initParams binds the
 * views, and initViews attaches the presenter to the model and this view. initData then sets the
 * title, wires the back arrow and gives the list its row holder and presenter before loading, so
 * it needs both earlier steps done. Add-contact results return through showAddContactResult.
 */
package com.normero.normero.module.im.who_look_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.mvp.lib.util.ClassUtils;
import com.normero.star.R;

@InitParams(layoutId = R.layout.wholookme_activity)
public class WhoLookMeActivity extends BaseActivity<WhoLookMePresenter, WhoLookMeModelCreate> implements WhoLookMeContract.AddContactView {

  @BindView(R.id.title_left_arrow)
  ImageView title_left_arrow;

  @BindView(R.id.title_id)
  TextView title_id;

  @BindView(R.id.tRecyclerView)
  TRecyclerView mXRecyclerView;

  public static void start(Context context) {
    context.startActivity(new Intent(context, WhoLookMeActivity.class));
  }

  private void goBack(View view) {
    finish();
  }


  @Override
  public void initData(Bundle savedInstanceState) {

    //设置标题
    title_id.setText("谁看过我");
    title_left_arrow.setOnClickListener(this::goBack); //点击返回

    // The holder class and presenter are given to the list before loadMore below starts loading.
    mXRecyclerView.setLoadMoreViewHolderClass(ClassUtils.forName(WhoLookMeVH.class.getName()));
    mXRecyclerView.setPresenter(presenter);

    mXRecyclerView.loadMore();
  }

  /**
   * On success this shows the title "申请成功" with the text "等待对方通过", otherwise "申请失败" with "请求失败".
   * Either way there is a single confirm button.
   */
  @Override
  public void showAddContactResult(boolean success) {
    //弹框提示申请结果
    DialogFactory.showMessageDialog(context, "申请" + (success ? "成功" : "失败"), success ? "等待对方通过" : "请求失败", "确认", null, null, false);
  }

  @Override
  public void initParams() {
    ButterKnife.bind(this);
  }

  @Override
  public void initViews() {
    presenter.attach(context, this, model);
  }
}

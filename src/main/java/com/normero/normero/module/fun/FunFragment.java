/*
 * Builds a four-tab screen: a view pager holding FunCardHotFragment, a BaseListFragment of
 * FunHotVH rows, FunGameFragment and FunMeFragment, with the bottom RadioGroup choosing the page.
 * The fragment is also FunPresenter's View2. The presenter calls back into it to check login,
 * share a joke, or open the detail or comments screen, and the list tab shares that presenter. The
 * list tab's right-hand button opens FunAddActivity after a login check. A result with request
 * code 0 and RESULT_OK refreshes that list, and onDestroy releases the view bindings.
 */
package com.normero.normero.module.fun;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.base.FragmentTabAdapter;
import com.normero.normero.module.fun.add.FunAddActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.game.FunGameFragment;
import com.normero.normero.module.fun.hot.FunCardHotFragment;
import com.normero.normero.module.fun.imagetext.FunHotItemEvent;
import com.normero.normero.module.fun.imagetext.FunHotVH;
import com.normero.normero.module.fun.me.FunMeFragment;
import com.normero.normero.module.fun.widget.BaseViewPager;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

import java.util.ArrayList;

/**
 *笑话
 */

@InitParams(layoutId = R.layout.activity_fun)
public final class FunFragment extends ButterKnifeFragment<FunPresenter, FunModule> implements FunContract.View2 {
    @BindView(R.id.viewpager)
    BaseViewPager viewpager;
    BaseListFragment hotFragment;

    @BindView(R.id.menu_rg_id)
    RadioGroup menuRgId;

    private Unbinder unbinder3;

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and the FunModule as its model, so its view
        // calls land in the methods below.
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View v) {
        // This call must come first, because viewpager and menuRgId stay null until it runs.
        unbinder3 = ButterKnife.bind(this, v);

        setSwipeBackEnable(false);

        // Page order here must match the indexes used in onMenuChecked. The list tab is kept in
        // hotFragment so onActivityResult can refresh it.
        ArrayList<Fragment> list = new ArrayList<>();
        //奇葩搞怪
        list.add(new FunCardHotFragment());
        //段子
        hotFragment = BaseListFragment.newInstance(new Class[]{FunHotVH.class}, "搞", "3", "投稿")
                .setEventClass(FunHotItemEvent.class).setPresenter(presenter)
                .setRightClickListener((View v1) -> onAddClick(v1));
        list.add(hotFragment);
        //游戏
        list.add(new FunGameFragment());
        //我的
        list.add(new FunMeFragment());

        // Four pages with a limit of 3 keep every other page within reach of any page, so once
        // created, pages are kept rather than rebuilt when tabs switch.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setScrollable(false);
        viewpager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), list, null));

        menuRgId.setOnCheckedChangeListener(menuListener);
        // The listener is set first so this initial check runs onMenuChecked and selects page 0.
        menuRgId.check(R.id.menu_joke_id);
    }

    RadioGroup.OnCheckedChangeListener menuListener = (RadioGroup group, int checkedId) -> onMenuChecked(group,  checkedId);

    /**
     * Maps each radio id to pager index 0 to 3. An id not listed here leaves the current page
     * unchanged.
     */
    final void onMenuChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.menu_joke_id: {
                //奇葩搞怪
                viewpager.setCurrentItem(0);
                break;
            }
            case R.id.menu_imgtext_id: {
                //段子
                viewpager.setCurrentItem(1);
                break;
            }
            case R.id.menu_game_id: {
                //游戏
                viewpager.setCurrentItem(2);
                break;
            }
            case R.id.menu_mine_id: {
                //我的
                viewpager.setCurrentItem(3);
                break;
            }
        }
    }

    private void onAddClick(View view) {
        // Returns early whenever needLogin reports true, so FunAddActivity opens only when it
        // reports false.
        if (needLogin())
            return;
        FunAddActivity.start(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder3 is null if initViews never ran.
        if (unbinder3 != null)
            unbinder3.unbind();
    }

    @Override
    public void showShare(JokeModel jokeModel) {
        // Falls back to the bare prefix when there is no joke or its content is empty. With
        // content "abc", the description becomes the prefix followed by "abc".
        String shareDesc = "分享";

        if (jokeModel != null && !TextUtils.isEmpty(jokeModel.content)) {
            shareDesc = "分享" + jokeModel.content;
        }

        UserInfo userInfo = UserInfo.getInstance(getContext());

        String mShareUrl = "";
        if ("YR".equals("YR"))
            mShareUrl = "http://company.example/admin/share/detail.html?id=";
        else if ("YR".equals("GLD"))
            mShareUrl = "http://share.example/detail.html?id=";

        // The link is the base address with the joke id appended. The user's image from UserInfo
        // is passed along with the joke text.
        ShareDialog.launch(shareDesc, mShareUrl + jokeModel.id,
                jokeModel.content, userInfo.user_img, getActivity());
    }

    public void showSnackbar(String msg) {
        Snackbar.make(viewpager, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void openDetail(JokeModel jokeModel) {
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
    public void onClick(View v) {

    }

    @Override
    public boolean needLogin() {
        // The presenter's checkLogin also ends here. Each call builds a new LoginRequiredChecker
        // against the host activity.
        return checkLogin();
    }

    public boolean checkLogin() {
        // 登陆状态判断
        LoginRequiredChecker checker = new LoginRequiredChecker();
        return checker.checkLogin(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 combined with RESULT_OK triggers a refresh. Any other result is left
        // to the super call.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (hotFragment != null) {
                hotFragment.refresh();
            }
        }


    }


}

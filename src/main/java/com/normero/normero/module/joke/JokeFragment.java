/*
 * Joke home screen: a title bar with a back arrow, and two tabs that are each a BaseListFragment
 * with its own view holder class, both sharing this screen's presenter. The presenter is attached
 * again on every start; the list pages call it, and it answers through the JokeContract.JokeView
 * methods here, which open the detail screen, optionally scrolled, or the share dialog. Bindings
 * made in initViews are released in onDestroy.
 */
package com.normero.normero.module.joke;

import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.joke.detail.JokeDetailFragment;
import com.normero.normero.module.joke.hot.JokeHotVH;
import com.normero.normero.module.joke.recommend.JokeRecommendVh;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.normero.module.widget.TitledFragmentPagerAdapter;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.activity_joke)
public final class JokeFragment extends ButterKnifeFragment<JokePresenter, JokeModule> implements JokeContract.JokeView {


    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<String> titles = new ArrayList<>();

    private List<BaseListFragment> fragments = new ArrayList<>();

    private Unbinder unbinder;

    @Override
    public void onStart2() {
        presenter.attach(context3, this, model);
    }

    @Override
    protected void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        setSwipeBackEnable(false);
        unbinder = ButterKnife.bind(this, view);
        titleId.setText("轻松一下");
        // The adapter pairs tab titles with fragments by position, so the two lists must be filled
        // in the same order.
        titles.add("精选");
        titles.add("推荐");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Both pages get this presenter, so their calls end up at this fragment as the view.
        fragments.add(BaseListFragment.newInstance(new Class[]{JokeHotVH.class},"", "1").setPresenter(presenter));
        fragments.add(BaseListFragment.newInstance(new Class[]{JokeRecommendVh.class},"", "1").setPresenter(presenter));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // The back arrow finishes the whole host activity rather than popping this fragment.
        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void showDetail(JokeModel detailModel) {
        start(JokeDetailFragment.newInstance(detailModel));
    }

    @Override
    public void showShare(JokeModel jokeModel) {
        //分享
        String title = "分享";
        // With no content the title stays the bare prefix; for example, content "abc" gives
        // "分享abc".
        if (jokeModel != null && !TextUtils.isEmpty(jokeModel.content)) {
            title = "分享" + jokeModel.content;
        }
        UserInfo userInfo = UserInfo.getInstance(getContext());
        String url = "";
        // share link depends on the build flavor
        if ("YR".equals("YR")) {
            url = "http://company.example/admin/share/detail.html?id=";
        } else if ("YR".equals("GLD")) {
            url = "http://share.example/detail.html?id=";
        }
        // The link is the chosen base plus the joke id, and the image passed along is the user_img
        // from UserInfo for this context.
        ShareDialog.launch(title, url + jokeModel.id, jokeModel.content, userInfo.user_img, getActivity());
    }

    /**
     * Not part of JokeView; shows a short Snackbar anchored on the title view.
     */
    public void showMessage(String s) {
        Snackbar.make(titleId, s, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDetailFocused(JokeModel jokeModel) {
        start(JokeDetailFragment.newInstanceWithScroll(jokeModel, true));
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a fragment destroyed before initViews ever bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

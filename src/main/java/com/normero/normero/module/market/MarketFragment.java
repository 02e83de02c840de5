/*
 * The market screen. It holds three tabs, one list fragment per item type, inside a ViewPager that
 * is linked to a TabLayout. A floating button opens the add page that matches the current tab.
 * Each list fragment gets this screen's presenter, so its rows can call back through it. The
 * presenter then calls the view methods here to open details, start the add-project page, dial a
 * number or check login. Views are bound in initViews and unbound in onDestroy.
 */
package com.normero.normero.module.market;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.market.common.CommonFuntionVH;
import com.normero.normero.module.market.common.add.AddCommonActivity;
import com.normero.normero.module.market.common.detail.CommonDetailActivity;
import com.normero.normero.module.market.recommend.RecommendProjectVH;
import com.normero.normero.module.market.recommend.add.AddProjectActivity;
import com.normero.normero.module.market.service.ServiceVH;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.normero.module.widget.TitledFragmentPagerAdapter;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout resource is given in the annotation. The base fragment is expected to inflate it
 * before initViews runs.
 */
@InitParams(layoutId = R.layout.activity_market)
public final class MarketFragment extends ButterKnifeFragment<MarketPresenter, MarketModule> implements MarketContract.MarketView {

    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Unbinder unbinder;
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseListFragment> tabFragments = new ArrayList<>();
    @BindView(R.id.to_question_btn)
    FloatingActionButton to_question_btn;

    private void showSnackbar(String text) {
        Snackbar.make(titleId, text, Snackbar.LENGTH_LONG).show();
    }

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    public void initPresenter() {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View root) {
        setSwipeBackEnable(false);
        // Binding must come before any use of titleId, tabLayout, viewPager or to_question_btn
        // below. The returned unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, root);
        titleId.setText("市场");
        tabTitles.add("通用模块");
        tabTitles.add("推荐项目");
        tabTitles.add("在线服务");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        titleLeftArrow.setVisibility(View.GONE);
        // Each tab's list is built from one view-holder class. Passing the presenter here is what
        // lets the rows' getPresenter() return a MarketPresenter.
        tabFragments.add(BaseListFragment.newInstance(new Class[]{CommonFuntionVH.class}, "", "1").setPresenter(presenter));
        tabFragments.add(BaseListFragment.newInstance(new Class[]{RecommendProjectVH.class}, "", "1").setPresenter(presenter));
        tabFragments.add(BaseListFragment.newInstance(new Class[]{ServiceVH.class}, "", "1").setPresenter(presenter));
        // tabTitles and tabFragments are parallel lists, so index 0 in one must match index 0 in
        // the other.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, tabFragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position. For example,
        // from page 0, pages 1 and 2 are both within two steps.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        to_question_btn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The current page index picks the target. Page 0 opens the common add page with
                // mode 0, page 1 opens add-project, and page 2 opens the common add page with mode
                // 2.
                if (viewPager.getCurrentItem() == 0) {
                    AddCommonActivity.start(getActivity(), 0);
                } else if (viewPager.getCurrentItem() == 1) {

                    // AddProjectActivity starts only when checkLogin returns false. isLoginMissing
                    // below returns the same value.
                    if (!checkLogin()){
                        AddProjectActivity.start(getActivity());
                    }
                } else if (viewPager.getCurrentItem() == 2) {
                    AddCommonActivity.start(getActivity(), 2);
                }
            }
        });
    }


    @Override
    public void openCommonDetail(String tid) {
        CommonDetailActivity.start(getActivity(),tid);
    }

    @Override
    public void openAddProject(String tid) {
        AddProjectActivity.startWithId(context,tid);
    }

    @Override
    public void resetView() {
    }

    @Override
    public void callPhone(String tel) {
        // ACTION_CALL places the call directly rather than opening the dialer. Android requires
        // the CALL_PHONE permission for it.
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + tel));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }


    @Override
    public boolean isLoginMissing() {
        return checkLogin();
    }

    public boolean checkLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initViews never ran. The null check avoids that case, and unbind
        // is reached at most once per fragment here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

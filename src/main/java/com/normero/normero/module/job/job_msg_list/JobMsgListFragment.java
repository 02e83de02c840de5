/*
 * Builds the job listings screen: a title bar with back and search, plus three tabs (recommended,
 * recent, collected), each a BaseListFragment page handed this fragment's presenter. As the
 * presenter's view, it shows messages in a Snackbar and loading in a CatLoadingView. When
 * onCollectChanged reports an item uncollected, it drops that item from the collected tab. It
 * opens JobDetailsFragment with a callback that reloads the collected tab after a collect or
 * cancel there. onRetryClick reloads every tab.
 */
package com.normero.normero.module.job.job_msg_list;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.job.job_details.JobDetailsFragment;
import com.normero.normero.module.job.job_get_search.listview.JobGetSearchActivity;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.job_msg_list_fragment)
public final class JobMsgListFragment extends BaseFragment<JobMsgListPresenter, JobMsgListModule> implements JobMsgListContract.JobMsgListView {
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView sure_id;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private Unbinder unbinder;
    /**
     * tabTitles and tabFragments are index-aligned, and index 2 is the collected tab that
     * onCollectChanged and openDetails address directly, so reordering tabs means updating those
     * indexes.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseListFragment> tabFragments = new ArrayList<>();
    /**
     * One dialog instance is reused for every show and hide.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * The page count comes from the fragment list and each title is read at the same index, so
     * tabTitles needs at least as many entries as fragments.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<String> tabTitles;
        private List<BaseListFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, @NonNull List<String> tabTitles, @NonNull List<BaseListFragment> fragments) {
            super(fm);
            this.tabTitles = tabTitles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    final void openSearch(View view) {
        JobGetSearchActivity.start(context);
    }

    final void popBack(View view) {
        pop();
    }

    /**
     * Reloads every tab's list, not only the visible one.
     */
    final void onRetryClick(View view) {
        for (BaseListFragment tab : tabFragments) {
            tab.getRecyclerView().refresh();
        }
    }

    public static JobMsgListFragment newInstance() {
        return new JobMsgListFragment();
    }

    @Override
    public void initPresenter() {
        // Attaches with this fragment as the view, so presenter callbacks arrive in the
        // JobMsgListView methods below.
        presenter.attach(context, this, model);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews(View rootView) {
        // Views must be bound before the title and tab setup below uses them.
        unbinder = ButterKnife.bind(this, rootView);
        title_id.setText("招聘信息");

        title_left_arrow.setOnClickListener(JobMsgListBackClickListener.create(this));

        sure_id.setText("搜索");
        sure_id.setVisibility(View.VISIBLE);
        sure_id.setOnClickListener(JobMsgListSearchClickListener.create(this));

        tabTitles.add("推荐职位");
        tabTitles.add("最新职位");
        tabTitles.add("收藏职位");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The recommended tab registers two holder classes, JobRecommendVH for job rows and
        // JobHeadRecommendVH for the header row, while the other tabs register one each.
        tabFragments.add(BaseListFragment.newInstance(new Class[]{JobRecommendVH.class, JobHeadRecommendVH.class}, "", "1").setPresenter(presenter));
        tabFragments.add(BaseListFragment.newInstance(new Class[]{JobRecentVH.class}, "", "1").setPresenter(presenter));
        tabFragments.add(BaseListFragment.newInstance(new Class[]{JobCollectVH.class}, "", "1").setPresenter(presenter));

        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, tabFragments);
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 3 keeps every page alive alongside the shown one, so the collected tab's list
        // still exists when onCollectChanged or a details callback reaches it from another tab.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void onCollectChanged(JobCollectModel collect, boolean collected) {
        // Only removals are handled. The row is located with indexOf on the collected tab's beans,
        // so the model passed in must match an entry there by equals, and the whole adapter is
        // then redrawn.
        if (!collected) {
            // 取消收藏后从收藏列表中移除该条目
            tabFragments.get(2).getRecyclerView().removeBeanAt(tabFragments.get(2).getRecyclerView().getBeans().indexOf(collect));
            tabFragments.get(2).getRecyclerView().getAdapter().notifyDataSetChanged();

        }
    }

    @Override
    public void showMessage(String message) {
        // Anchored to the tab layout, which must still be bound when the message arrives.
        Snackbar.make(mTabLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // DialogFragment.show throws once the fragment state is saved; such failures are printed
        // and ignored, so a late loading call does not stop the screen.
        try {
            if (loadingDialog != null) {
                loadingDialog.show(getChildFragmentManager(), "TRecycle");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // dismissAllowingStateLoss can run after state is saved, and any exception it raises is
        // printed and ignored, like in showLoading.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openDetails(String id) {
        // Both callbacks reload the whole collected tab rather than patching one row, so a collect
        // or cancel made on the details screen shows up when the user returns.
        start(JobDetailsFragment.newInstanceWithCallback(id, new JobDetailsFragment.Callback() {
            @Override
            public void onCollected(String id) {
                tabFragments.get(2).getRecyclerView().refresh();
            }

            @Override
            public void onCancelled(String id) {
                tabFragments.get(2).getRecyclerView().refresh();
            }
        }));
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if initViews never ran, so the check skips the unbind in that case.
        if (unbinder != null) unbinder.unbind();
    }
}

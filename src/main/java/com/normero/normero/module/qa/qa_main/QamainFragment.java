/*
 * Builds the Q&A main screen: a title bar, a four-tab ViewPager of BaseListFragment pages and a
 * floating button for asking a question. initViews binds the views and fills tabTitles and
 * tabPages in the same order, so index i gives both a title and a page. It can also preselect a
 * tab from the arguments set by newNewsInstance or newInvitationInstance. The presenter calls back
 * through View2 to open details or invitations, refresh the lists and show or hide a loading
 * dialog tagged "TRecycle". Actions that need an account go through checkLogin first.
 */
package com.normero.normero.module.qa.qa_main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.TechLabelSingleFragment;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_details_question.QaQuestionDetailsFragment;
import com.normero.normero.module.qa.qa_edit.QaeditFragment;
import com.normero.normero.module.qa.qa_invitate.QAInvitateFragment;
import com.normero.normero.module.qa.qa_main.list.QAHeadRecommendVH;
import com.normero.normero.module.qa.qa_main.list.QAItemConcernVH;
import com.normero.normero.module.qa.qa_main.list.QAItemInvitationVH;
import com.normero.normero.module.qa.qa_main.list.QAItemRecentModel;
import com.normero.normero.module.qa.qa_main.list.QAItemRecentVH;
import com.normero.normero.module.qa.qa_main.list.QAItemRecommendVH;
import com.normero.normero.module.qa.qa_search.QASearchFragment;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.qa_main_fragment)
public final class QamainFragment extends BaseFragment<QamainPresenter,QamainModule> implements QamainContract.View2 {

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
    @BindView(R.id.to_question_btn)
    FloatingActionButton mFloatingActionButton;

    /**
     * Created together with the fragment and shared by showLoading and hideLoading.
     */
    CatLoadingView loadingDialog = new CatLoadingView();
    private Unbinder unbinder;
    /**
     * Parallel lists: title i belongs to page i. Later code reaches the pages by fixed index, with
     * index 1 in insertRecentQuestion, indices 0 to 2 in refreshTabs and index 3 for the
     * invitation start, so the order in initViews must stay as it is.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseListFragment> tabPages = new ArrayList<>();

    /**
     * An item that is not a QAQuestionModel makes the cast fail; the exception is logged, not
     * rethrown.
     */
    private void setCollected(Object item, boolean status) {
        try {
            ((QAQuestionModel)item).is_collection = String.valueOf(status);
         }catch (Exception e){
           com.common.log.Logger.e("FgmainFragment",e);
        }
    }

    /**
     * Uses the very list objects passed in. getCount follows pages while getPageTitle reads titles
     * at the same position, so both lists must stay the same length.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<BaseListFragment> pages;

        public TabPagerAdapter(FragmentManager fm, @NonNull List<String> titles, @NonNull List<BaseListFragment> pages) {
            super(fm);
            this.titles = titles;
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    /**
     * Receives the selection from TechLabelSingleFragment. Only the first element is used, read as
     * a JobEnumItem whose label and code open QASearchFragment; a null or empty list, or a null
     * first element, does nothing.
     */
    void openSearch(List value) {
        if (value!= null && !value.isEmpty() && value.get(0) != null){
            start(QASearchFragment.newInstance(((JobEnumItem)value.get(0)).label,((JobEnumItem)value.get(0)).code));
        }
    }

    private void openEditQuestion(View view) {
        // checkLogin returns true when no account is signed in (see isLoggedIn), so the editor
        // opens only for a signed-in user.
        if(checkLogin()){
            return;
        }
        // Once the editor reports a new question, it is put at the top of the recent tab.
        start(QaeditFragment.newQuestionFragment(new QaeditFragment.QuestionCallback() {
            @Override
            public void onQuestion(QAQuestionModel item) {
                insertRecentQuestion(item);
            }
        }));
    }

    private void openTechLabel(View view) {
        // openSearch is passed as the callback for the chosen label.
        start(TechLabelSingleFragment.newInstance(this::openSearch));
    }

    private void onBackClicked(View view){
         pop();
    }

    private void openDetails(QAQuestionModel model){
        start(QaQuestionDetailsFragment.newInstanceFromModel(model));
    }

    /**
     * Switches to tab 1, prepends the item wrapped in QAItemRecentModel to that page's beans and
     * then redraws the whole list. A null item or an empty id does nothing, and any exception
     * along the way is printed rather than thrown.
     */
    final void insertRecentQuestion(QAQuestionModel item){
        if (item != null && !TextUtils.isEmpty(item.id)) {
            try{

                if(mTabLayout != null && mTabLayout.getTabAt(1) != null){
                    try{
                        mTabLayout.getTabAt(1).select();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                tabPages.get(1).getRecyclerView().getBeans().add(0, new QAItemRecentModel(item));
                tabPages.get(1).getRecyclerView().getAdapter().notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static QamainFragment newInstance() {
        return new QamainFragment();
    }

    /**
     * Sets the same argument key that initViews reads to select tab 1.
     */
    public static QamainFragment newNewsInstance() {
        QamainFragment fragment = new QamainFragment();

         Bundle mBundle = new Bundle();
        mBundle.putBoolean("InstanceToNews", true);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Sets the argument key that initViews reads to select tab 3.
     */
    public static QamainFragment newInvitationInstance() {
        QamainFragment fragment = new QamainFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("InstanceToInvitation", true);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Tabs 0 and 1 only redraw the beans they already hold, tab 2 reloads through refresh and tab
     * 3 is left alone; the loading dialog is then closed.
     */
    private void refreshTabs() {
        if(tabPages != null){
            tabPages.get(0).getRecyclerView().getAdapter().notifyDataSetChanged();
            tabPages.get(1).getRecyclerView().getAdapter().notifyDataSetChanged();
            tabPages.get(2).getRecyclerView().refresh();
            hideLoading();
        }
    }
    @Override
    public void onStart2() {
        // Attaches the presenter with this fragment as its view, so presenter calls land in the
        // View2 methods below.
        presenter.attach(context3, this,model2);
    }

    @Override
    protected void initViews(View view) {
         // Binding has to come first because every following line uses the bound fields.
         unbinder = ButterKnife.bind(this, view);
         title_id.setText("技术交流");
         title_left_arrow.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onBackClicked(v);
             }
         });
        sure_id.setText("更多");
        sure_id.setVisibility(View.VISIBLE);
        sure_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTechLabel(v);
            }
        });
        tabTitles.add("推荐");
        tabTitles.add("最新");
        tabTitles.add("关注的");
        tabTitles.add("邀请");

        // Each page gets the view holder classes it renders, the shared QAMainUpdateItemEvent type
        // and this fragment's presenter. The recommend page also carries a header holder.
        tabPages.add(
                BaseListFragment.newInstance(new Class[]{QAItemRecommendVH.class,QAHeadRecommendVH.class}, "", "1")
                        .setEventClass(QAMainUpdateItemEvent.class)
                        .setPresenter(this.presenter)
        );
        tabPages.add(
                BaseListFragment.newInstance(new Class[]{QAItemRecentVH.class}, "", "1")
                        .setEventClass(QAMainUpdateItemEvent.class)
                        .setPresenter(this.presenter)
        );
        tabPages.add(
                BaseListFragment.newInstance(new Class[]{QAItemConcernVH.class}, "", "1")
                        .setEventClass(QAMainUpdateItemEvent.class)
                        .setPresenter(this.presenter)
        );

        tabPages.add(
                BaseListFragment.newInstance(new Class[]{QAItemInvitationVH.class}, "", "1")
                        .setEventClass(QAMainUpdateItemEvent.class)
                        .setPresenter(this.presenter)
        );

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, tabPages);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so insertRecentQuestion and
        // refreshTabs can reach any page's list while another tab is showing.
        mViewPager.setOffscreenPageLimit(4);
        // The tab labels come from getPageTitle, that is, from tabTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        // As in the activity, invitation is tested before news; with neither argument, the pager
        // stays on tab 0.
        if (getArguments() != null && getArguments().getBoolean("InstanceToInvitation",false)){
            if(mTabLayout != null && mTabLayout.getTabAt(3) != null){
                try{
                    mTabLayout.getTabAt(3).select();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if(getArguments() != null && getArguments().getBoolean("InstanceToNews",false)){
            if(mTabLayout != null && mTabLayout.getTabAt(1) != null){
                try{
                    mTabLayout.getTabAt(1).select();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
         mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditQuestion(v);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showQuestionDetails(QAQuestionModel item) {
        openDetails(item);
    }

    @Override
    public void openInvitation(QAQuestionModel item) {
        // Opens the invitation screen only for a signed-in user.
        if(checkLogin()){
            return;
        }
        start(QAInvitateFragment.newInstance(item));
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showConcernDetails(QAQuestionModel item) {
        // A null item is ignored here, whereas showQuestionDetails passes its item on without a
        // check.
        if(item != null){
            openDetails(item);
        }
    }

    @Override
    public void refreshLists() {
        refreshTabs();
    }

    @Override
    public void showLoading() {

        try{
            // A dialog already registered under "TRecycle" is shown again; otherwise loadingDialog
            // is shown under that tag, so both paths leave a fragment that hideLoading can find.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("TRecycle");

            if(fragment != null && fragment instanceof DialogFragment){
                ((DialogFragment)fragment).show(getChildFragmentManager(),"TRecycle");
            }else{
                if(loadingDialog != null){
                    loadingDialog.show(getChildFragmentManager(),"TRecycle");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {

        try{
            // A non-null fragment manager means loadingDialog is currently added; otherwise any
            // DialogFragment under the tag is closed. dismissAllowingStateLoss lets this run even
            // after the state has been saved.
            if(loadingDialog != null && loadingDialog.getFragmentManager() != null){
                loadingDialog.dismissAllowingStateLoss();
            }else{
                Fragment fragment = getChildFragmentManager().findFragmentByTag("TRecycle");

                if(fragment != null && fragment instanceof DialogFragment){
                    ((DialogFragment)fragment).dismissAllowingStateLoss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Signed in exactly when checkLogin reports false.
        return !checkLogin();
    }

    public boolean checkLogin(){
        // A new checker is made on every call and given the host activity.
        return new LoginRequiredChecker().checkLogin(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initViews never ran.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}

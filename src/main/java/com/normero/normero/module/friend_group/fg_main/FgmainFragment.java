/*
 * Hosts the friend-group screen: three list pages behind a tab bar, a back arrow, and a button
 * that opens the post editor. initPresenter attaches the presenter with a FriendshipCallback and
 * keeps it in callback, so the callback-driven paths (loading dialog, messages, opening details)
 * act only after that call. A post sent from the editor comes back through onPostSaved and is put
 * at the top of the second page. Praise changes walk the beans of every page, adjust the matching
 * items, then notify every page's adapter.
 */
package com.normero.normero.module.friend_group.fg_main;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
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

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.normero.module.friend_group.eventbus.FGPraiseItemEvent;
import com.normero.normero.module.friend_group.fg_details.FgdetailsFragment;
import com.normero.normero.module.friend_group.fg_edit.FgeditFragment;
import com.normero.normero.module.friend_group.fg_main.list.FGContentFriendsVH;
import com.normero.normero.module.friend_group.fg_main.list.FGContentHotVH;
import com.normero.normero.module.friend_group.fg_main.list.FGContentRecentModel;
import com.normero.normero.module.friend_group.fg_main.list.FGContentRecentVH;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.lib.friendship.EmptyFriendshipView;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.common.log.Logger;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@InitParams(layoutId = R.layout.fg_main_fragment)
public final class FgmainFragment
        extends BaseFragment<FriendshipPresenter, FriendshipModule> {

    /**
     * Set in initViews and released in onDestroy, which clears the five bound view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView mTopRightTV;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created with the fragment and reused for every show and dismiss through the callback.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();
    /**
     * Null until initPresenter runs; each use checks for null first.
     */
    private FriendshipCallback callback;

    /**
     * Indexed in parallel with pages: title i labels page i, so both lists must be filled in the
     * same order and to the same length.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Index 0 holds the page built with FGContentHotVH, 1 the one with FGContentRecentVH and 2 the
     * one with FGContentFriendsVH; insertNewPost depends on index 1.
     */
    private List<BaseListFragment> pages = new ArrayList<>();
    /**
     * False until the first onResume, so that first resume skips the reload.
     */
    boolean resumed = false;

    /**
     * Selects the second tab and puts the new post, wrapped as FGContentRecentModel, at the front
     * of that page's bean list, then redraws the whole list. A null model or one with an empty id
     * is ignored.
     */
    private void insertNewPost(FriendshipBaseModel model) {
        if (model == null || TextUtils.isEmpty(model.id)) {
            return;
        }

        // Any failure here, such as a missing tab or a page whose list view is not yet created, is
        // only printed, and no message is shown.
        try {
            mTabLayout.getTabAt(1).select();
            pages.get(1).getRecyclerView().getBeans().add(0, new FGContentRecentModel(model));
            pages.get(1).getRecyclerView().getAdapter().notifyDataSetChanged();
            if (callback != null) {
                callback.showError("发布成功!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves praise_num one step up or down and stores the state as the text true or false. For
     * praise_num "5", state true gives "6" and false gives "4". A non-numeric count or an item
     * that is not an FgBaseModel is caught and logged, leaving the item unchanged.
     */
    private void updatePraise(Object it, boolean state) {
        try {
            final int oldNum = Integer.parseInt(((FgBaseModel) it).praise_num);
            ((FgBaseModel) it).praise_num = String.valueOf(oldNum + (state ? 1 : -1));
            ((FgBaseModel) it).is_praise = String.valueOf(state);
        } catch (Exception e) {
            Logger.e("FgmainFragment", e);
        }
    }

    /**
     * Finds every JokeModel with the given id across all pages and applies updatePraise to each.
     * The loading dialog opens first. On completion refreshPages redraws all pages and closes it;
     * on error the dialog is closed without a redraw. An empty id returns at once.
     */
    private void praiseItemById(@NonNull final String id, final boolean state) {
        if (TextUtils.isEmpty(id) || pages == null) {
            return;
        }

        if (callback != null) {
            callback.hideLoading();
        }

        // flatMap turns the list of pages into one stream of all their beans, and the filter drops
        // each item that is not a matching JokeModel.
        Observable
                .from(pages)
                .flatMap(new Func1<BaseListFragment, Observable<?>>() {
                    @Override
                    public Observable<?> call(BaseListFragment it) {
                        return Observable.from(it.getRecyclerView().getBeans());
                    }
                })
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object it) {
                        return it != null && it instanceof JokeModel && id.equals(((JokeModel) it).id);
                    }
                })
                .compose(ResponseTransformer.create())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        refreshPages();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.dismissDialog();
                        }
                    }

                    @Override
                    public void onNext(Object item) {
                        updatePraise(item, state);
                    }
                });
    }

    /**
     * Starts the editor only when checkLogin returns false; its send listener forwards the sent
     * post to onPostSaved.
     */
    private void openEditor(View view) {
        if (!needsLogin()) {
            start(
                    FgeditFragment
                            .newInstance()
                            .setOnSendListener(new FgeditFragment.OnSendListener() {
                                @Override
                                public void onSent(FriendshipBaseModel model) {
                                    onPostSaved(model);
                                }
                            })
            );
        }
    }

    private void onPostSaved(FriendshipBaseModel model) {
        insertNewPost(model);
    }

    public static FgmainFragment newInstance() {
        return new FgmainFragment();
    }

    final void goBack(View it) {
        pop();
    }

    /**
     * Calls notifyDataSetChanged on each page's adapter, then closes the loading dialog once all
     * pages are done or on the first error.
     */
    private void refreshPages() {
        if (pages == null) {
            return;
        }

        Observable
                .from(pages)
                .compose(ResponseTransformer.create())
                .subscribe(new Subscriber<BaseListFragment>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.dismissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.dismissDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseListFragment baseListFragment) {
                        notifyAdapter(baseListFragment);
                    }

                    public void notifyAdapter(BaseListFragment list) {
                        list.getRecyclerView().getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * The callback is created and stored in the same expression that hands it to the presenter, so
     * callback is set from here on.
     */
    @Override
    public void initPresenter() {
        presenter.attach(context,
                callback = new FriendshipCallback(), model);
        presenter.setApiConfig(new ApiClientConfig());
    }

    @Override
    protected void initViews(View view) {
        // Binds the annotated view fields against the inflated view before any of them is used
        // below.
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("动态圈");
        title_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);
            }
        });

        mTopRightTV.setText("新建");
        mTopRightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditor(view);
            }
        });
        mTopRightTV.setVisibility(View.VISIBLE);

        // The three titles are added in the same order as the three pages below.
        titles.add("热门动态");
        titles.add("最新动态");
        titles.add("好友动态");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Each page gets the same presenter and is given FGPraiseItemEvent as its event class, the
        // event FriendshipCallback posts for praise results.
        pages.add(
                BaseListFragment
                        .newInstance(new Class[]{FGContentHotVH.class}, "", "1")
                        .setEventClass(FGPraiseItemEvent.class)
                        .setPresenter(presenter)
        );
        pages.add(
                BaseListFragment
                        .newInstance(new Class[]{FGContentRecentVH.class}, "", "1")
                        .setEventClass(FGPraiseItemEvent.class)
                        .setPresenter(presenter)
        );
        pages.add(
                BaseListFragment
                        .newInstance(new Class[]{FGContentFriendsVH.class}, "", "1")
                        .setEventClass(FGPraiseItemEvent.class)
                        .setPresenter(presenter)
        );

        mViewPager.setAdapter(
                new PostPagerAdapter(
                        getChildFragmentManager(),        //注意这里使用的不是getSupportFragmentManager()
                        titles,
                        pages
                )
        );
        // A limit of 3 is more than the two neighbours any of the three pages can have, so once
        // created, all pages stay alive while swiping between tabs.
        mViewPager.setOffscreenPageLimit(3);
        // The tabs take their labels from PostPagerAdapter.getPageTitle, that is, from titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Returns whatever LoginRequiredChecker.checkLogin reports for the host activity; openEditor
     * proceeds only on false, and the callback's isActive returns the same value.
     */
    public boolean needsLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload every list when coming back, but not on the first resume
        if (resumed && pages != null && pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {
                // A page whose list view is not created yet is skipped.
                if (pages.get(i) != null && pages.get(i).getRecyclerView() != null) {
                    pages.get(i).getRecyclerView().refresh();
                }
            }
        } else {
            resumed = true;
        }
    }

    /**
     * Receives presenter results for this screen, under the library's view names: showContent and
     * showUnlikeState are praise and unpraise, broadcast as FGPraiseItemEvent with true or false
     * rather than edited in place; showUnlikeToggle opens the detail; showError shows a message;
     * hideLoading shows the loading dialog; isActive asks for a login when there is none.
     */
    class FriendshipCallback extends EmptyFriendshipView {
        @Override
        public void showContent(FriendshipBaseModel model) {
            SafeEventBus
                    .getInstance()
                    .postEvent(new FGPraiseItemEvent(model, true));
        }

        @Override
        public void showError(String message) {
            // Falls back to title_id as the Snackbar anchor when the fragment view is null.
            Snackbar
                    .make(getView() != null ? getView() : title_id, message, Snackbar.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void showUnlikeState(FriendshipBaseModel model) {
            SafeEventBus
                    .getInstance()
                    .postEvent(new FGPraiseItemEvent(model, false));
        }

        @Override
        public void showUnlikeToggle(FriendshipBaseModel model, boolean state) {
            // Casts the model to FgBaseModel before opening the detail screen with the given
            // state.
            start(FgdetailsFragment.newInstance((FgBaseModel) model, state));
        }

        @Override
        public void hideLoading() {
            try {
                if (loadingDialog != null) {
                    // Shown on the child fragment manager under the tag TRecycle; an exception
                    // from showing is printed and ignored.
                    loadingDialog.show(FgmainFragment.this.getChildFragmentManager(), "TRecycle");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void dismissDialog() {
            try {
                if (loadingDialog != null) {
                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved.
                    loadingDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isActive() {
            return FgmainFragment.this.needsLogin();
        }
    }

    /**
     * Serves the pages list by position and labels each page with the matching entry of titles; it
     * holds the fragment's own lists, so later changes to them show through.
     */
    class PostPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<BaseListFragment> pages;

        public PostPagerAdapter(FragmentManager fm, @NonNull List<String> titles, @NonNull List<BaseListFragment> pages) {
            super(fm);
            this.titles = titles;
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // The count comes from pages only, so titles needs at least as many entries to avoid
            // an index error in getPageTitle.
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
}

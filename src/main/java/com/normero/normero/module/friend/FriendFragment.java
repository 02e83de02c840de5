/*
 * Hosts a two-tab screen that shows a conversation list and a contacts list in a ViewPager under a
 * TabLayout, acting as the MVP view for FriendPresenterImpl. initViews registers on SafeEventBus,
 * binds the views and builds the tabs; onDestroy unregisters and unbinds. A LoginStatusEvent with
 * command 0 triggers refreshTabs, which reloads whichever child fragments exist. onStart2 attaches
 * the presenter with this fragment as its view.
 */
package com.normero.normero.module.friend;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.base.FragmentTabAdapter;
import com.normero.normero.module.contacts.ui.ContactsFragment;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.geolo.im.api.ui.ConversationListFragment;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.activity_friend)
public class FriendFragment extends BaseFragment<FriendPresenterImpl, FriendModule> implements FriendContract.FriendView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and pages stay in matching order, because the adapter pairs them by position: index 0
     * is messages and index 1 is friends.
     */
    private List<String> titles=new ArrayList<>();
    private List<Fragment> fragments=new ArrayList<>();


    private Unbinder unbinder;


    @Override
    public void onStart2() {
        // Hands the presenter this fragment as its view and the FriendModule as its model.
        presenter.attach(context, this, model);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews(View view) {
        // Paired with the unregister in onDestroy.
        SafeEventBus.getInstance().register(this);
        setSwipeBackEnable(false);
        // Views must be bound before tabLayout and viewPager are used below; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(FriendFragment.this, view);

        titles.add("消息");
        titles.add("我的好友");

        // MODE_FIXED shows both tabs at once rather than in a scrolling strip.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        {
            conversationFragment = new ConversationListFragment();
            fragments.add(conversationFragment);

            contactsFragment = new ContactsFragment();
            fragments.add(contactsFragment);

            FragmentTabAdapter fragmentPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
            // viewpager加载adapter
            viewPager.setAdapter(fragmentPagerAdapter);
            // A limit of 2 covers every page, so with only two tabs neither child fragment is torn
            // down when the user swipes.
            viewPager.setOffscreenPageLimit(2);
            // tabLayout与viewPager关联
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onLoggedOut() {

    }

    ConversationListFragment conversationFragment;
    ContactsFragment contactsFragment;

    /**
     * The null checks cover calls that arrive before initViews has created the child fragments.
     */
    public void refreshTabs() {
        if (conversationFragment != null) {
            conversationFragment.refresh();
        }

        if (contactsFragment != null) {
            contactsFragment.requestContacts();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(FriendFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching the fragment while it is being torn down.
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void onEventBus(BaseEventModel event) {
        if (event != null) {
            if (event instanceof LoginStatusEvent) {
                // Only a LoginStatusEvent with command 0 refreshes; other event types and commands
                // are ignored.
                if (event.getCommond() == 0) {
                    refreshTabs();
                }
            }
        }
    }

}

/*
 * Hosts a list screen in a swipe-back fragment. newInstance packs view holder class names and
 * title settings into the arguments. onCreateView builds the header from them and configures the
 * TRecyclerView with the holder classes, plus a presenter and an optional traverse event class set
 * beforehand through the chained setters. The first page loads through loadData at most once: at
 * onActivityCreated, or when a visibility callback reports the fragment shown, whichever finds the
 * list view ready. The fragment listens on SafeEventBus from view creation until onDestroy and
 * refreshes the list on a login status event with command 0.
 */
package com.normero.normero.module.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;
import com.normero.mvp.lib.util.ClassUtils;
import com.normero.star.R;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseListFragment extends SwipeBackFragment{
    private TRecyclerView recyclerView;
    /**
     * Argument key for the holder class names; index 0 is the load-more holder and index 1, if
     * present, the item holder.
     */
    public static final String VIEW_HOLDER_KEY = "vh";
    private Class eventClass;
    private BasePresenter presenter;
    private TextView titleView;
    private ImageView leftArrow;
    private TextView sureView;
    private FrameLayout headLayout;
    /**
     * Overwritten from the arguments in onCreateView and compared against the TITLE_ constants
     * below.
     */
    private String titleType = "1";
    /**
     * Set by either visibility callback; tells onActivityCreated whether visible is meaningful
     * yet.
     */
    private boolean visibilityChanged = false;
    /**
     * Becomes true only once refreshList reaches a created list view, after which loadData does
     * nothing.
     */
    private boolean loaded;
    private boolean visible;
    /**
     * Header modes: 1 hides the header, 2 shows it, 3 shows it without the back arrow, and 4 swaps
     * the arrow for the more icon; any other value, null included, hides it.
     */
    public static final String TITLE_HIDDEN = "1";
    public static final String TITLE_PLAIN = "2";
    public static final String TITLE_NO_ARROW = "3";
    public static final String TITLE_MORE = "4";

    private boolean refreshOnLogin = true;
    OnRightClickListener rightClickListener;
    private String defaultText = "";

    public static BaseListFragment newInstance(@NonNull Class<? extends BaseViewHolder>[] classes,
                                               String title, @NonNull String type){
        // Passes an empty right title, so the right-hand button stays hidden.
        return  newInstance(classes,title,type,"");

    }

    public static BaseListFragment newInstance(@NonNull Class<? extends BaseViewHolder>[] classes,
                                               String title, @NonNull String titleType, String rightTitle){
        Bundle bundle = new Bundle();
        // Classes travel as canonical names because a Bundle holds strings, and onCreateView turns
        // them back with ClassUtils.forName; classes must hold at least one entry.
        bundle.putStringArrayList(VIEW_HOLDER_KEY, new ArrayList<>(Lists.transform(Arrays.asList(classes),  ClassNameFunction.getInstance())));
        // The title goes under the key type.
        bundle.putString("type", title);
        bundle.putString("titleType", titleType);
        bundle.putString("rightTitle", rightTitle);
        BaseListFragment fragment = new BaseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reached from BackClickListener on a tap of the left arrow; the view is ignored and pop()
     * from the swipe-back base class is called.
     */
    void popBack(View view){
        pop();
    }

    private void loadData(){
        // If recyclerView is still null, loaded stays false, so a later call from
        // onActivityCreated or a visibility callback tries again.
        if (!loaded) {
            loaded = refreshList();
        }
    }


    /**
     * Receives the state that ListRefreshCallback forwards from the list's first-load callback.
     */
    static void onRefreshEvent(int state) {

    }

    /**
     * Receives the state that ListItemCallback forwards from the list's loading callback.
     */
    static void onItemEvent(int state) {

    }

    /**
     * Receives the page number that ListPageCallback forwards when a page completes.
     */
    static void onPageEvent(int page) {

    }

    private boolean refreshList() {
        if (recyclerView != null) {
            // The first page is fetched through loadMore, not refresh.
            recyclerView.loadMore();
            return true;
        }
        return false;
    }

    /**
     * Read on each tap of the right button, so it may be set before or after the view exists.
     */
    public BaseListFragment setRightClickListener(OnRightClickListener listener){
        this.rightClickListener = listener;
        return this;
    }

    /**
     * Reaches the list only inside onCreateView, so it must be set before the view is created; a
     * later call does not reach the list.
     */
    public BaseListFragment setPresenter(BasePresenter presenter){
        this.presenter = presenter;
        return this;
    }

    /**
     * Same timing as setPresenter: it is registered on the list only in onCreateView, and only
     * when non-null.
     */
    public <U extends BaseTraverseItemEvent> BaseListFragment setEventClass(Class<U> clz){
        this.eventClass = clz;
        return this;
    }

    public TRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing before onCreateView; unlike loadData, it ignores the loaded flag.
     */
    public void refresh(){
        if (recyclerView != null){
            recyclerView.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        com.common.log.Logger.e("BaseListFragment","onActivityCreated() ... ");
        // Before any visibility callback, load at once. After one, load only if the last callback
        // left visible set to true.
        if (visibilityChanged) {
            if (visible) {
                loadData();
            }
        } else {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        SafeEventBus.getInstance().register(this);
        View rootView = inflater.inflate(R.layout.base_list_layout, null);
        recyclerView = (TRecyclerView) rootView.findViewById(R.id.tRecyclerView);
        titleView = (TextView) rootView.findViewById(R.id.title_id);
        leftArrow = (ImageView)rootView.findViewById(R.id.title_left_arrow);
        sureView = (TextView)rootView.findViewById(R.id.sure_id);
        headLayout = (FrameLayout)rootView.findViewById(R.id.head_layout);

        // Arguments come from newInstance; a fragment built without arguments fails here.
        String title = getArguments().getString("type");
        titleType = getArguments().getString("titleType");
        String rightTitle = getArguments().getString("rightTitle");


        if (!TextUtils.isEmpty(rightTitle)){
            sureView.setVisibility(View.VISIBLE);
            sureView.setText(rightTitle);
            // Taps go through ThrottledClickListener, and the listener field is read at tap time,
            // so a tap with no listener set is ignored.
            sureView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if(rightClickListener != null){
                        rightClickListener.onRightClick(v);

                    }
                }
            });
        } else {
            sureView.setVisibility(View.GONE);
        }

        // For example, titleType 3 shows the header but hides the arrow, leaving the title and any
        // right button.
        if (!TextUtils.isEmpty(titleType) && titleType.equals(TITLE_HIDDEN)){
            headLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(titleType) && titleType.equals(TITLE_PLAIN)){
            headLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(titleType) && titleType.equals(TITLE_NO_ARROW)){
            headLayout.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(titleType) && titleType.equals(TITLE_MORE)){
            headLayout.setVisibility(View.VISIBLE);
            leftArrow.setImageResource(R.drawable.top_more);
        } else {
            headLayout.setVisibility(View.GONE);
        }


        titleView.setText(title);
        leftArrow.setOnClickListener(BackClickListener.create(this));
        ArrayList<String> vhClzNames = getArguments().getStringArrayList(VIEW_HOLDER_KEY);
        //加载中的viewHolder
        recyclerView.setLoadMoreViewHolderClass(ClassUtils.forName(vhClzNames.get(0)));
        // The second name, when present, becomes the item holder; names past index 1 are ignored.
        if (vhClzNames.size() > 1) {
            recyclerView.setViewHolderClass(ClassUtils.forName(vhClzNames.get(1)));
        }
        // Presenter and eventClass are whatever the chained setters stored before this point.
        recyclerView.setPresenter(presenter);
        if (eventClass != null) {
            recyclerView.registerTraverseEvent(eventClass);
        }

        // The three shared singleton callbacks forward to the static hooks above, not to this
        // instance.
        recyclerView.setLoadingListener(ListItemCallback.getInstance())
                .setCompleteListener(ListPageCallback.getInstance())
                .setFirstLoadListener(ListRefreshCallback.getInstance());
        return rootView;
    }

    @Override
    public void onDestroy() {
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    public interface OnRightClickListener{
        void onRightClick(View view);
    }


    @Subscribe
    public void onEventBus(final BaseEventModel event){
        // Only a LoginStatusEvent whose getCommond() is 0 reaches the refresh; other events and
        // commands are ignored, and the refresh skips the loaded flag.
        if (event != null && event instanceof LoginStatusEvent){
            if (event.getCommond() == 0){

                if (recyclerView != null && refreshOnLogin){
                    recyclerView.refresh();
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged = true;
        com.common.log.Logger.e("BaseListFragment","onHiddenChanged , hidden ： " + hidden );
       // visible follows the latest callback of either kind.
       this.visible = !hidden;
        if (!hidden) {
            // Showing the fragment triggers the first load if it has not happened; hiding only
            // records the state.
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged = true;
        com.common.log.Logger.e("BaseListFragment","setUserVisibleHint , isVisibleToUser ： " + isVisibleToUser );
        // onActivityCreated checks this flag before it loads.
        if (isVisibleToUser) {
            // If a pager calls this with true before onCreateView, loadData finds no list and
            // leaves loaded false; onActivityCreated then sees visibilityChanged and visible and
            // loads. If false comes first, onActivityCreated skips, and the later true call loads.
            visible = true;
            loadData();
        } else {
            visible = false;
        }
    }
}

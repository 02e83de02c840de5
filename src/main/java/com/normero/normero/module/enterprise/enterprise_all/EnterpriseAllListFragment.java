/*
 * Lists every enterprise with a live text filter and a letter side bar. initViews wires the title,
 * search box and SideBar, shows the loading dialog and asks the presenter to refresh. The
 * presenter answers through showEnterprises, which stores the full list and filters it with an
 * empty key. Each filter pass rebuilds filteredEnterprises from allEnterprises and keeps a letter
 * only on the first row of each run of equal letters. findLetterPosition uses those letters to
 * scroll when a side-bar letter is picked. Follow changes update allEnterprises and run the filter
 * again with the current query.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 全部企业 模块
 */
@InitParams(layoutId = R.layout.activity_enterprise_all_list)
public final class EnterpriseAllListFragment
        extends BaseFragment<EnterpriseAllListPresenter, EnterpriseAllListModule>
        implements EnterpriseAllListContract.EnterpriseAllListView {

    static String LOG_TAG = "EnterpriseAllListActivity";
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.tRecyclerView)
    TRecyclerView tRecyclerView;
    @BindView(R.id.bar)
    SideBar bar;
    /**
     * Full list from the presenter, replaced on each showEnterprises call; follow updates change
     * it in place.
     */
    ArrayList<EnterpriseAllModel> allEnterprises = new ArrayList<>();
    /**
     * Copies shown in the recycler, rebuilt on every filter pass; their first_letter is non-empty
     * only at the start of a run.
     */
    ArrayList<EnterpriseAllModel> filteredEnterprises = new ArrayList<>();
    InputMethodManager inputMethodManager;
    private com.roger.catloadinglibrary.CatLoadingView loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();
    private Unbinder unbinder;

    /**
     * Returns the index of the first shown row whose first_letter contains the letter, or -1 if
     * none does. Rows after a run head carry an empty first_letter, so only run heads can match.
     * For example, with shown letters A, "", B, picking B gives 2.
     */
    private int findLetterPosition(char letter) {
        if (filteredEnterprises != null && filteredEnterprises.size() > 0) {
            for (int i = 0; i < filteredEnterprises.size(); i++) {
                EnterpriseAllModel enterpriseAllModel = filteredEnterprises.get(i);
                if (enterpriseAllModel.first_letter.contains("" + letter)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Only the first character of selectStr is used. When no row matches, nothing scrolls and
     * nothing is logged.
     */
    void onLetterSelected(int index, String selectStr) {
        int selectPosition = findLetterPosition(selectStr.charAt(0)); /// 找到selectStr对应的下标
        if (selectPosition != -1) {
            com.common.log.Logger.c(LOG_TAG, "滑动到的列表位置：" + selectPosition + " index=" + index + " selectStr=" + selectStr);
            if (tRecyclerView != null && tRecyclerView.getLayoutManager() != null) {
                tRecyclerView.getLayoutManager().scrollToPosition(selectPosition);
            } else {
                com.common.log.Logger.e(LOG_TAG, "滑动到的列表位置 Error , recyclerView == null 或者 recyclerView.getLayoutManager() == null");
            }
        }
    }

    /**
     * Clearing the text fires onTextChanged, which filters with an empty key and hides the clear
     * button; after that the keyboard is closed.
     */
    void clearSearch(View view) {
        if (query != null) {
            query.getText().clear();
        }
        hideKeyboard();
    }


    /**
     * Letter of the previous kept row during a filter pass; reset to empty at the start of each
     * pass.
     */
    String lastLetter = "";

    /**
     * Keeps non-null entries where key is a substring of a non-empty first_letter or org_name.
     * With an empty key, every entry that has either field is kept. For example, loaded letters A,
     * A, B become shown letters A, "", B.
     */
    private void filterEnterprises(String key) {
        /// 重新过滤数据
        if (filteredEnterprises != null && filteredEnterprises.size() > 0) {
            filteredEnterprises.clear();
        } else {
            filteredEnterprises = new ArrayList<>();
        }

        lastLetter = "";
        int size = allEnterprises != null && allEnterprises.size() > 0 ? allEnterprises.size() : 0;
        for (int i = 0; i < size; i++) {
            EnterpriseAllModel enterpriseAllModel = allEnterprises.get(i);
            if (enterpriseAllModel != null && (!TextUtils.isEmpty(enterpriseAllModel.first_letter) && enterpriseAllModel.first_letter.contains(key)
                    || !TextUtils.isEmpty(enterpriseAllModel.org_name) && enterpriseAllModel.org_name.contains(key))) {

                // A copy: the run-head marking below must not overwrite first_letter in the
                // loaded list, which the next filter reads again.
                filteredEnterprises.add(new Gson().fromJson(new Gson().toJson(enterpriseAllModel), EnterpriseAllModel.class));

                // An entry without a letter ends with an empty first_letter in either branch
                // below.
                String first_letter = "";
                if (enterpriseAllModel != null && !TextUtils.isEmpty(enterpriseAllModel.first_letter)) {
                    String letter = enterpriseAllModel.first_letter;
                    if (TextUtils.isEmpty(letter)) {
                        letter = "#";
                    }

                    first_letter = letter;
                }

                /// 筛掉相同的索引
                if (!lastLetter.equals(first_letter)) {
                    lastLetter = first_letter;
                    filteredEnterprises.get(filteredEnterprises.size() - 1).first_letter = first_letter;
                } else {
                    filteredEnterprises.get(filteredEnterprises.size() - 1).first_letter = "";
                }
            }
        }
        // The recycler gets the list on every pass, even when nothing matched.
        tRecyclerView.setBeans(filteredEnterprises);

    }

    final void onBackClick(View view) {
        pop();
    }

    public static EnterpriseAllListFragment newInstance() {
        return new EnterpriseAllListFragment();
    }

    /**
     * Needs query and searchClear already bound, so it is called from initViews after binding.
     */
    private void initSearch() {
        query.setHint("搜索企业");
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first load, typing neither filters nor changes the clear button.
                if (allEnterprises != null && allEnterprises.size() > 0) {
                    // Read from the box itself, which holds the same text as s.
                    String key = query != null && query.getText() != null ? query.getText().toString() : "";
                    filterEnterprises(key);
                    // The clear button shows only while there is text; INVISIBLE keeps its layout
                    // space.
                    if (s.length() > 0) {
                        if (searchClear != null)
                            searchClear.setVisibility(View.VISIBLE);
                    } else {
                        if (searchClear != null)
                            searchClear.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchClear.setOnClickListener(this::clearSearch);
    }

    /**
     * Hiding needs the focused view's window token, so it is skipped when no view has focus or
     * when softInputMode equals SOFT_INPUT_STATE_HIDDEN.
     */
    private void hideKeyboard() {
        int statusFlags = getActivity().getWindow().getAttributes().softInputMode;
        if (statusFlags != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initPresenter() {
        presenter.attach(context, this, model);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView) {
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);

        titleLeftArrow.setOnClickListener(this::onBackClick);
        tRecyclerView.setRefreshEnabled(false);
        tRecyclerView.setPresenter(presenter);
        // The fragment is attached as the tag of the object returned by
        // setLoadMoreViewHolderClass.
        tRecyclerView.setLoadMoreViewHolderClass(EnterpriseAllVH.class).setTag(this);
        titleId.setText("全部企业");
        // Fetched before initSearch, because the clear button's handler ends in hideKeyboard,
        // which uses this manager.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initSearch();

        bar.setOnStrSelectCallBack(this::onLetterSelected);
        // This dialog is closed in showEnterprises once the presenter delivers data.
        showLoading();
        presenter.refresh();
    }

    @Override
    public void showEnterprises(ArrayList<EnterpriseAllModel> result) {
        // The received list replaces allEnterprises by reference, and filtering with an empty key
        // shows all of it, whatever the search box holds.
        allEnterprises = result;
        filterEnterprises("");
        hideLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // Shown as a child dialog fragment under the tag "TRecycle".
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss lets the dialog close even after the fragment's state has been
            // saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void openJobVacant(EnterpriseModel bean) {
        start(JobVacantFragment.newInstanceWithEnterpriseId(bean.org_id));
    }

    @Override
    public void showMessage(String string) {
        // The Snackbar is anchored on the search box view.
        Snackbar.make(query, string, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void updateFollowState(String orgId, String isFollow) {
        // Nothing happens for an empty id or before any list has loaded.
        if (TextUtils.isEmpty(orgId) || allEnterprises == null || allEnterprises.size() <= 0) {
            return;
        }

        for (int i = 0; i < allEnterprises.size(); i++) {
            EnterpriseAllModel enterpriseAllModel = allEnterprises.get(i);
            // Only the first entry with that org_id changes, and the shown rows are rebuilt from it.
            if (enterpriseAllModel.org_id.equals(orgId)) {/// 匹配成功，更新数据
                enterpriseAllModel.is_follow = isFollow;
                // The shown rows are copies, so the new is_follow appears only after this filter
                // pass with the current query.
                filterEnterprises(query != null && query.getText() != null ? query.getText().toString() : "");
                return;
            }
        }
    }
}

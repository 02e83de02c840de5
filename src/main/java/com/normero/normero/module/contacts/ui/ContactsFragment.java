/*
 * Shows the friend list in a RecyclerView with a search box, an alphabet side bar and
 * pull-to-refresh. initViews wires every widget and creates the adapter over the shared contacts
 * holder. onActivityCreated then shows a loading dialog and asks the presenter for contacts, and
 * pull-to-refresh asks again through requestContacts. Results arrive through the contract
 * callbacks showContacts and hideLoading, which close the dialog. showContacts refills the
 * holder's list in place and notifies the adapter. Typing filters the adapter, and picking a
 * side-bar letter scrolls to the position the adapter reports for that letter.
 */
package com.normero.normero.module.contacts.ui;

import android.app.Service;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.contacts.ContactsContract;
import com.normero.normero.module.contacts.adapter.ContactsAdapter;
import com.normero.normero.module.contacts.presenter.ContactsPresenter;
import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.contact_layout)
public class ContactsFragment extends ButterKnifeFragment<ContactsPresenter, ContactsModel> implements ContactsContract.View2
{
    private static final String TAG = "ContactsFragment";

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.bar)
    SideBar bar;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton clearSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    LinearLayoutManager layoutManager;

    InputMethodManager inputMethodManager;
    /**
     * The adapter is given this same object, so changes to its list reach the adapter without a
     * new adapter being created.
     */
    ContactsAdapter.ContactsData contacts = new ContactsAdapter.ContactsData();
    ContactsAdapter adapter;

    /**
     * Created at the end of initViews; until then showLoading and dismissLoading do nothing.
     */
    private CatLoadingView loadingDialog;

    /**
     * Only the first character of selectStr is used. For example, picking "B" asks the adapter
     * where 'B' starts; if it answers 5, row 5 is scrolled into view.
     */
    final void scrollToLetter(int index, String selectStr)
    {
        if (adapter != null)
        {
            int position = adapter.getPositionForLetter(selectStr.charAt(0));
            // -1 means the adapter has no position for that letter, so the list stays where it is.
            if (position != -1)
            {
                com.common.log.Logger.c(TAG, "滑动到的列表位置：" + position + " index=" + index + " selectStr=" + selectStr);
                if (recyclerView != null && recyclerView.getLayoutManager() != null)
                {
                    recyclerView.getLayoutManager().scrollToPosition(position);
                }
                else
                {
                    com.common.log.Logger.e(TAG, "滑动到的列表位置 Error , recyclerView == null 或者 recyclerView.getLayoutManager() == null");
                }
            }
        }
    }

    final void clearSearchText(View view)
    {
        if (query != null)
        {
            query.getText().clear();
        }
        // The keyboard is hidden even when query is null, so tapping the clear button always
        // dismisses the keyboard.
        hideKeyboard();
    }

    final void onBackClick(View view)
    {
        pop();
    }

    public static ContactsFragment newInstance()
    {
        return new ContactsFragment();
    }

    private void initSearch()
    {
        query.setHint("搜索姓名");
        query.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (adapter != null)
                {
                    // The whole current text is sent to the filter on every change, not just the
                    // changed part, so the filter always sees the full query.
                    String searchEdittext = query != null && query.getText() != null ? query.getText().toString() : "";
                    adapter.getFilter().filter(searchEdittext);

                    // The clear button is shown only while there is text. Typing "L" shows it, and
                    // deleting back to "" hides it. INVISIBLE keeps the button's layout space.
                    if (s.length() > 0)
                    {
                        if (clearSearch != null)
                        {
                            clearSearch.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        if (clearSearch != null)
                        {
                            clearSearch.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        clearSearch.setOnClickListener((View v) ->
        {
            clearSearchText(v);

        });
    }

    private void hideKeyboard()
    {
        // The keyboard is hidden only when the window's soft input mode is not the hidden state,
        // and only when some view has focus to supply a window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        {
            if (getActivity().getCurrentFocus() != null)
            {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void showLoading()
    {
        try
        {
            if (loadingDialog != null)
            {
                //防止多次弹出dialog
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog.show(getFragmentManager(), "TRecycle");
            }
        } catch (Exception e)
        {

        }
    }

    private void dismissLoading()
    {
        try
        {
            if (loadingDialog != null)
            {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e)
        {

        }
    }

    final void refreshContacts()
    {
        requestContacts();
    }

    @Override
    protected void initPresenter()
    {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View view)
    {
        // Swipe-back is turned off before the base class sets up its views.
        setSwipeBackEnable(false);

        super.initViews(view);

        title_id.setText("我的好友");
        title_left_arrow.setOnClickListener((View v) ->
        {
            onBackClick(v);

        });

        swiperefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        swiperefresh.setEnabled(true);
        swiperefresh.setOnRefreshListener(() ->
        {
            refreshContacts();
        });
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // This must be set here before any hideKeyboard call, because hideKeyboard uses it without
        // a null check.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        // Built after the layout manager is attached and before initSearch, so the text listener
        // and side bar find a live adapter.
        adapter = new ContactsAdapter(_mActivity, contacts, null, null);
        recyclerView.setAdapter(adapter);

        initSearch();

        bar.setOnStrSelectCallBack((index, selectStr) ->
        {
            scrollToLetter(index, selectStr);

        });

        loadingDialog = new CatLoadingView();

    }

    @Override
    public void onClick(View view)
    {

    }

    @Override
    public void showContacts(ArrayList<ContactsModel> modleList)
    {
        dismissLoading();

        // The list is emptied in place rather than replaced, because the adapter holds the same
        // list. A null or empty result leaves it empty.
        if (contacts != null && contacts.getContacts() != null && contacts.getContacts().size() > 0)
        {
            contacts.getContacts().clear();
        }
        if (modleList != null && modleList.size() > 0)
        {
            contacts.getContacts().addAll(modleList);
        }
        // This stops the pull-to-refresh spinner, whether the load came from a pull or from the
        // first load.
        swiperefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading()
    {
        dismissLoading();
    }


    public void requestContacts()
    {
        presenter.loadContacts(2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The first load runs only when a presenter exists. The dialog opens before the request so
        // the callbacks can close it.
        if (presenter != null)
        {
            showLoading();

            presenter.loadContacts(2);
        }
    }
}

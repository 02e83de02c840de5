/*
 * Shows the form for commenting on an institution: a relation tag group, a rating bar, and two
 * text boxes for what was and was not liked. The institution id arrives through the arguments
 * bundle. On send, submitComment maps the checked tag to a relation code, fills empty texts with a
 * fixed placeholder, and passes everything to the presenter. The presenter calls back showLoading,
 * hideLoading and onCommentResult, which closes the fragment on success and shows a Snackbar on
 * failure; an optional CommentCallback also receives the result. Two text watchers revert edits
 * that insert emoji and keep a live character count against 200.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.common.utils.ContentFilterUtils;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

@InitParams(layoutId = R.layout.enterprise_comment_fragment)
public final class EnterpriseCommentFragment extends BaseFragment<EnterpriseCommentPresenterImpl, EnterpriseCommentModule> implements EnterpriseCommentContract.CommentView {
    private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.mTagGroup)
    GeoloTagGroup mTagGroup;

    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;

    @BindView(R.id.mSatisfactionET)
    EditText mSatisfactionET;

    @BindView(R.id.mDissatisfactionET)
    EditText mDissatisfactionET;

    @BindView(R.id.mSendBtn)
    View mSendBtn;

    @BindView(R.id.sat_num_tv)
    TextView sat_num_tv;

    @BindView(R.id.dis_num_tv)
    TextView dis_num_tv;

    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * The id goes into the arguments bundle, so it is kept if the system recreates the fragment.
     * The callback is set only on this instance and is not saved, so it is null after recreation.
     */
    public static EnterpriseCommentFragment newInstance(@NonNull String id, CommentCallback callback2) {
        EnterpriseCommentFragment fragment = new EnterpriseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("institution_id", id);
        fragment.setArguments(bundle);
        fragment.setCallback(callback2);
        return fragment;
    }

    private CommentCallback callback;

    private void setCallback(CommentCallback callback2) {
        this.callback = callback2;
    }

    private String institutionId;

    /**
     * A Snackbar needs a view. When getView is null (before creation or after destruction) the
     * message is dropped, and any exception from showing it is swallowed.
     */
    private void showMessage(String message) {
        try {
            if (getView() != null)
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    final void onSubmitClick(View v) {
        submitComment();
    }

    final void onBackClick(View v) {
        pop();
    }

    private void submitComment() {
        // "host" is the default relation code. It is used when no tag is checked or when the first
        // checked label matches none of the cases.
        String texted = "host";
        String tagArr[] = mTagGroup.getCheckedTags();
        // Only the first checked tag counts. For example, if only the second label set in
        // initViews is checked, tagArr[0] is that label and the switch gives "interviewed".
        if (tagArr != null && tagArr.length > 0) {
            String s = tagArr[0];
            switch (s) {
                case "路人甲":
                    texted = "nothing";
                    break;
                case "面试过":
                    texted = "interviewed";
                    break;
                case "朋友在":
                    texted = "friend-in";
                    break;
                case "东家":
                    texted = "host";
                    break;
            }
        }


        //对你的满意点是
        String worthIt = mSatisfactionET.getText().toString();
        // An empty box is replaced with a fixed placeholder, so an empty description is not sent.
        if (TextUtils.isEmpty(worthIt)) worthIt = "没有!";

        String unWorthIt = mDissatisfactionET.getText().toString();
        if (TextUtils.isEmpty(unWorthIt)) unWorthIt = "没有!";

        // The cast to int drops the fraction of the rating, so 3.5 stars is sent as "3".
        presenter.submitComment(institutionId,
                texted,
                String.valueOf((int) mRatingBar.getRating()),
                worthIt,
                unWorthIt);
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the view, so presenter results come back through the
        // CommentView methods below.
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View mRoot) {
        unbinder = ButterKnife.bind(this, mRoot);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Uses an empty string when the key is absent.
            institutionId = bundle.getString("institution_id", "");
        }
        title_id.setText("新建评论");
        title_left_arrow.setOnClickListener(view -> onBackClick(view));

        mTagGroup.setTags("东家", "面试过", "朋友在", "路人甲");
        // Checks index 0 in advance, so the first label is selected until the user changes it.
        mTagGroup.setCheckedTags(0);

        mSendBtn.setOnClickListener(view -> onSubmitClick(view));

        mSatisfactionET.addTextChangedListener(new TextWatcher() {
            // selectionEnd and content save the caret and text before each edit so that an edit
            // adding emoji can be reverted. isChanged marks the watcher's own setText, so that
            // nested change is not filtered again.
            private int selectionEnd;
            private boolean isChanged;
            private String content;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Saving is skipped during the watcher's own revert, so the text from before the
                // emoji is kept.
                if (!isChanged){
                    selectionEnd = mSatisfactionET.getSelectionEnd();
                    content = charSequence.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isChanged){
                    // Inserts shorter than two characters are not checked. The inserted part is
                    // the range from the old caret to the new one: a caret moving from 5 to 7
                    // gives subSequence(5, 7); if the caret did not move forward, an empty string
                    // is checked.
                    if(count>=2){//表情符号的字符长度最小为2
                        CharSequence input = mSatisfactionET.getSelectionEnd()>selectionEnd?charSequence.subSequence(selectionEnd,mSatisfactionET.getSelectionEnd()):"";
                        if (ContentFilterUtils.containsEmoji(input.toString())){
                            isChanged = true;
                            // Restores the text from before the edit and moves the caret to the
                            // end. This setText runs these callbacks again with isChanged true.
                            mSatisfactionET.setText(content);
                            CharSequence text = mSatisfactionET.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable)text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                }else{
                    // The nested onTextChanged from the revert clears the flag, so the next user
                    // edit is checked again.
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // The counter shows length/200. Above 200, for example 215, the number is wrapped
                // in a colored font tag and rendered through Html.fromHtml as "215/200". The text
                // itself is not shortened here.
                CharSequence t = length > 200 ? Html.fromHtml("<font color='#990000'>" + length + "</font>/200") : length + "/200";
                sat_num_tv.setText(t);
            }
        });

        // Applies the same emoji revert and counter to the dissatisfaction box and its dis_num_tv
        // counter.
        mDissatisfactionET.addTextChangedListener(new TextWatcher() {

            private int selectionEnd;
            private boolean isChanged;
            private String content;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isChanged){
                    selectionEnd = mDissatisfactionET.getSelectionEnd();
                    content = charSequence.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isChanged){
                    if(count>=2){//表情符号的字符长度最小为2
                        CharSequence input = mDissatisfactionET.getSelectionEnd()>selectionEnd?charSequence.subSequence(selectionEnd,mDissatisfactionET.getSelectionEnd()):"";
                        if (ContentFilterUtils.containsEmoji(input.toString())){
                            isChanged = true;
                            mDissatisfactionET.setText(content);
                            CharSequence text = mDissatisfactionET.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable)text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                }else{
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                int length = editable.length();
                CharSequence t = length > 200 ? Html.fromHtml("<font color='#990000'>" + length + "</font>/200") : length + "/200";
                dis_num_tv.setText(t);
            }
        });
    }

    @Override
    public void onCommentResult(boolean isSuccess, EnterpriseCommentModel entity) {
        // The callback receives the result before pop, on failure as well, when entity is null.
        if (callback != null) callback.onResult(isSuccess, entity);
        if (isSuccess) {
            // Success closes this fragment; failure keeps the form filled so the user can send
            // again.
            pop();
        } else {
            showMessage("评论发表失败!");
        }
    }

    @Override
    public void onRequestLoaded() {

    }

    @Override
    public void showLoading() {
        // Shows the dialog with a fixed tag in the child fragment manager. hideLoading dismisses
        // it while allowing state loss, so hiding can run after the state has been saved.
        if (loadingDialog != null)
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismissAllowingStateLoss();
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
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set in initViews; unbinding sets the bound view fields to null.
        if (unbinder != null)
            unbinder.unbind();
    }
}

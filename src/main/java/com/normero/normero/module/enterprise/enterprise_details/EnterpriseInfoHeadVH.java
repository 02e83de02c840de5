/*
 * Binds the enterprise introduction header. Text over 60 characters is cut to its first 60 and an
 * expand/collapse button appears, while empty text hides the text and both divider lines.
 * onBindViewHolder sets the initial state and attaches a click listener that captures the full
 * content. onLookClicked then toggles between the cut text and the full text.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

import butterknife.BindView;

public class EnterpriseInfoHeadVH extends BaseViewHolder<EnterpriseInfoHeadModel> {
    @Override
    public int getViewType(EnterpriseInfoHeadModel entity) {
        return R.layout.enterprise_details_info_head;
    }

    @BindView(R.id.detail_info_content_id)
    TextView mContentTV;

    @BindView(R.id.look_detail)
    TextView mLookTV;

    @BindView(R.id.top_line)
    TextView top_line;

    @BindView(R.id.bottom_line)
    TextView bottom_line;


    /**
     * Decides by the length now shown, not by a stored flag. With 100 characters of content, the
     * first click sees 60 shown and expands to 100; the next click sees 100 and cuts back to 60.
     */
    final void onLookClicked(String content, View view) {
        if (mContentTV != null) {
            if (mContentTV.getText().length() > 60) {
                mContentTV.setText(content.substring(0, 60));
                // The second argument is the top drawable, so the arrow sits above the label.
                mLookTV.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.b_qy_down), null, null);
                mLookTV.setText("查看详情");
            } else {
                mContentTV.setText(content);
                mLookTV.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.b_qy_up), null, null);
                mLookTV.setText("收起详情");
            }
        }
    }

    public EnterpriseInfoHeadVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View itemView, EnterpriseInfoHeadModel entity) {

        // Reset on every bind because the holder is reused; otherwise a previous item's button
        // could stay visible.
        mLookTV.setVisibility(View.GONE);
        mLookTV.setText("查看详情");
        String content = Strings.nullToEmpty(entity == null ? "" : entity.mInfoContent);
        if (mContentTV != null && !TextUtils.isEmpty(content)) {
            // Text of exactly 60 characters is shown in full with no button.
            if (content.length() > 60) {

                mContentTV.setText(content.substring(0, 60));
                mLookTV.setVisibility(View.VISIBLE);
                mLookTV.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.b_qy_down), null, null);
            } else {
                mContentTV.setText(content);
                mLookTV.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            if (mContentTV != null) {
                mContentTV.setVisibility(View.VISIBLE);
            }
            if (top_line != null) {
                top_line.setVisibility(View.VISIBLE);
            }
            if (bottom_line != null) {
                bottom_line.setVisibility(View.VISIBLE);
            }
        } else {
            if (mContentTV != null) {
                mContentTV.setVisibility(View.GONE);
            }
            if (top_line != null) {
                top_line.setVisibility(View.GONE);
            }
            if (bottom_line != null) {
                bottom_line.setVisibility(View.GONE);
            }
        }
        mLookTV.setOnClickListener(view -> onLookClicked(content, view));
    }
}

/*
 * Binds one resume search result into a list row and supplies the paged query that loads these
 * rows. onBindViewHolder fills six TextViews from a SearchResumeModel and builds the info and
 * education lines from optional parts. It wires the chat button to start an IM conversation and
 * the whole row to open the resume detail screen by item id. SearchResumeModel.getPageAt fetches
 * each page through ResumeApi.searchResumes.
 */
package com.normero.normero.module.enterprise.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.enterprise.api.ResumeApi;
import com.normero.normero.module.enterprise.model.HttpResumeSearchModel;
import com.normero.normero.module.enterprise.model.ResumeModel;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;
import com.google.common.base.Strings;

import java.io.Serializable;

import rx.Observable;

public class SearchResumeVH extends BaseViewHolder<SearchResumeVH.SearchResumeModel> {

    /**
     * These text views are filled in onBindViewHolder, but nothing in this class assigns them, so
     * they must be set before the first bind.
     */
    TextView receive_resume_desired_position_id;

    TextView receive_resume_time_id;

    TextView receive_resume_info_id;

    TextView receive_resume_position_id;

    TextView receive_resume_teach_id;

    TextView receive_resume_chat_id;

    public SearchResumeVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(SearchResumeModel obj) {
        // Every model maps to the same layout, so these rows have a single view type.
        return R.layout.enterprise_receive_resume_item;
    }

    @Override
    public void onBindViewHolder(View view, SearchResumeModel model) {
        //加载数据
        if (model!=null){
            receive_resume_desired_position_id.setText(com.google.common.base.Strings.nullToEmpty(model.user_name));
            receive_resume_time_id.setText(com.google.common.base.Strings.nullToEmpty(model.apply_time));
            // Joins sex, experience and city with " | " and drops empty parts after sex. For
            // example, sex "M", work_year "3" and an empty target_city give "M | 3年经验".
            // nullToEmpty keeps a null sex from printing as "null" in the concatenation.
            receive_resume_info_id.setText(Strings.nullToEmpty(model.getUserSex())
                    + (TextUtils.isEmpty(model.work_year) ? "" : " | " + model.work_year + "年经验")
                    + (TextUtils.isEmpty(model.target_city) ? "" : " | " + model.target_city));
            receive_resume_position_id.setText(com.google.common.base.Strings.nullToEmpty(model.post));
            // Education gets a trailing separator only when it is present. Education "BSc" with
            // school "X" gives "BSc | X", and an empty education gives just "X".
            receive_resume_teach_id.setText((TextUtils.isEmpty(model.education) ? "" : model.education + " | ")
                    + com.google.common.base.Strings.nullToEmpty(model.school_name));

            // The chat button copies avatar, name and ring_id into a fresh UserInfo and passes it
            // to IMManager.startChat with the clicked view's context.
            receive_resume_chat_id.setOnClickListener(v -> {
                UserInfo info = new UserInfo();
                info.user_img = model.user_img;
                info.user_name = model.user_name;
                info.ring_id = model.ring_id;
                IMManager.startChat(v.getContext(),info);
            });
            // The detail screen opens only for a non-empty item_id; otherwise the click does
            // nothing.
            view.setOnClickListener(v -> {
               if (!TextUtils.isEmpty(model.item_id)){
                   MyResumeMainActivity.startWithResumeId(v.getContext(),model.item_id);
               }
            });
        }else{
            // A null model clears the row listener so a recycled row does not keep opening the
            // previous resume.
            view.setOnClickListener(null);
        }
    }

    public static class SearchResumeModel extends ResumeModel {

        /**
         * Requests page index with a fixed page size of 10 and returns the Observable after
         * ResponseTransformer. Nothing is sent until a caller subscribes.
         */
        @Override
        public <D extends Serializable> Observable getPageAt(int index, D param) {
            HttpResumeSearchModel model = new HttpResumeSearchModel();
            model.page = String.valueOf(index);
            model.size = "10";
            return new ApiServiceFactory<>(ResumeApi.class, new ApiClientConfig()).create()
                    .searchResumes(model)
                    .compose(ResponseTransformer.create());
        }
    }

}

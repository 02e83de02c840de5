/*
 * Shows a chat message that carries a job card. A layout is inflated only for messages flagged
 * with the is_resume attribute, and the message direction picks the received or sent layout. The
 * job JSON on the message is parsed with Gson into jobDetails, then bound to the name, salary,
 * icon, company, address and domain views. Setup clears the cached job so a reused row parses
 * again, while updates reuse it.
 */
package com.normero.normero.module.im.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class JobCardRow extends EaseChatRow {

    /**
     * A lookup that finds nothing leaves these null, which is why binding checks each one.
     */
    TextView jobNameView, salaryView;
    ImageView companyIconView;
    TextView companyNameView, companyAddressView, companyServiceView;

    /**
     * Holds the parsed job JSON; it stays null when the JSON is empty or missing, and after setup
     * resets it.
     */
    private JobPosition jobDetails;

    public JobCardRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {

        // Without the flag nothing is inflated here, so the job view lookups may find nothing.
        if(message.getBooleanAttribute(IMChatConstants.KEY_IS_RESUME, false)) {
            inflater.inflate(message.direct()== EMMessage.Direct.RECEIVE ?
                    R.layout.im_row_received_job_item :
                    R.layout.im_row_sent_job_item, this);
        }
    }

    @Override
    protected void onFindViewById() {
        jobNameView = (TextView) findViewById(R.id.job_name_id);
        salaryView = (TextView) findViewById(R.id.job_money_id);

        companyIconView = (ImageView) findViewById(R.id.job_company_icon_id);
        companyNameView = (TextView) findViewById(R.id.job_company_name_id);


        companyAddressView = (TextView) findViewById(R.id.job_company_address_id);
        companyServiceView = (TextView) findViewById(R.id.job_company_service_id);
    }

    @Override
    protected void onSetUpView() {
        // The row may be set up again for another card (the list reuses rows), so its job is
        // parsed anew.
        jobDetails = null;
        bindResumeCard();
    }

    @Override
    protected void onUpdateView() {
        // Unlike setup, keeps any job already parsed, so an update only rebinds views.
        bindResumeCard();
    }

    @Override
    protected void onBubbleClick() {
        // A tap opens details only when a job was parsed and has a non-empty id; otherwise it does
        // nothing.
        if(jobDetails != null
                && !TextUtils.isEmpty(jobDetails.id)) {

            JobDetailsActivity.start(getContext(), jobDetails.id);
        }
    }

    private void bindResumeCard() {

        if(message != null
                && message.getBooleanAttribute(IMChatConstants.KEY_IS_RESUME, false)) {
            // The parsed job is kept on the row until it is set up again, so the JSON is parsed
            // only while jobDetails is still null.
            if(jobDetails == null) {
                // A missing attribute yields the empty default, which skips parsing and leaves
                // jobDetails null.
                String json = message.getStringAttribute(IMChatConstants.KEY_JOB_JSON, "");
                if(!TextUtils.isEmpty(json)) {
                    // Malformed JSON makes Gson throw here.
                    jobDetails = new Gson().fromJson(json, IMJobDetailsModel.class);
                }
            }

            if(jobDetails != null) {
                if(jobNameView != null) {
                    jobNameView.setText(jobDetails.pos_name);
                }

                if(salaryView != null) {
                    salaryView.setText(Strings.nullToEmpty(jobDetails.getSalary()));
                }

                if(companyIconView != null) {
                    ImageLoaderManager.getInstance().loadUrl(getContext(), jobDetails.institution_image,
                            R.drawable.login_logo, R.drawable.login_logo, companyIconView);
                }
                if(companyNameView != null) {
                    companyNameView.setText(jobDetails.institution_name);
                }

                if(companyAddressView != null) {
                    companyAddressView.setText(jobDetails.institution_address);
                }

                if(companyServiceView != null) {
                    companyServiceView.setText(jobDetails.institution_domain);
                }
            }
        }
    }
}

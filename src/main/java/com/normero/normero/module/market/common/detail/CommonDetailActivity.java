/*
 * Opens a detail page. start puts a string id under EXTRA_TASK_ID and launches for a result with
 * request code 2; initData then hands that id to a CommonDetailFragment in R.id.fl_container. The
 * activity closes itself at once when the intent is missing or the id is null or empty.
 */
package com.normero.normero.module.market.common.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common_detail)
public final class CommonDetailActivity extends BaseActivity {

    /**
     * The key is shared with CommonDetailFragment, which reads the id back from its arguments
     * under the same name.
     */
    public static String EXTRA_TASK_ID = "key_task_id";
    public static void start(Activity activity,String id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommonDetailActivity.class);
        intent.putExtra(EXTRA_TASK_ID,id);

        if (!(activity instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 2 is the value the calling activity receives in onActivityResult.
        activity.startActivityForResult(intent, 2);
    }


    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String id = intent.getStringExtra(EXTRA_TASK_ID);
        // TextUtils.isEmpty covers both null and "", so an extra that was never set also closes
        // the screen.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, CommonDetailFragment.newInstance(id));
        }
    }

    @Override
    public void initViews() {

    }


}

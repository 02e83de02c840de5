/*
 * Hosts the resume detail fragment and selects which resume to show from the launching Intent. The
 * static start methods put extras into the Intent, and onCreate reads them back to build the
 * matching MyResumeFragment. The fragment is kept in a field so that activity results can be
 * forwarded to it.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.star.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class MyResumeMainActivity extends SwipeBackActivity {

   private MyResumeFragment fragment = null;


    /**
     * Starts the screen with no extras, so onCreate falls through to the current user's own
     * resume. A null context does nothing.
     */
    public static void start(Context context) {
        if(context == null)
            return;

        Intent intent = new Intent(context, MyResumeMainActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity的Context启动Activity需要新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Puts the id under "resumeItemID". A null context or an empty id returns without starting
     * anything.
     */
    public static void startWithResumeId(Context context, String ItemID) {
        if(context == null || TextUtils.isEmpty(ItemID))
            return;

        Intent intent = new Intent(context, MyResumeMainActivity.class);
        intent.putExtra("resumeItemID", ItemID);
        if (!(context instanceof Activity)) {
            // 非Activity的Context启动Activity需要新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

    /**
     * flag is put in the intent; onCreate passes it to the fragment.
     */
    public static void startWithOtherUserId(Context context, String userId, int flag) {
        // Puts the user id under "otherUserID" and the flag under "otherUserFlag". A null context
        // or an empty userId is ignored.
        if(context == null || TextUtils.isEmpty(userId))
            return;

        Intent intent = new Intent(context, MyResumeMainActivity.class);
        intent.putExtra("otherUserID", userId);
        intent.putExtra("otherUserFlag", flag);
        if (!(context instanceof Activity)) {
            // 非Activity的Context启动Activity需要新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    /**
     * Forwards results to the fragment only when the field was set during this instance's first
     * creation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_detail_main_activity);

        // Fragments are only added on a fresh start. After recreation the restored fragment is not
        // reassigned to the field, so the field stays null.
        if (savedInstanceState == null) {
            if(getIntent() != null) {
                // "resumeItemID" takes priority over "otherUserID". If both are present, only the
                // item id is used, and with neither present the user's own resume loads.
                if(!TextUtils.isEmpty(getIntent().getStringExtra("resumeItemID")))
                    loadRootFragment(R.id.fl_container, fragment = MyResumeFragment.newResumeItemInstance(getIntent().getStringExtra("resumeItemID")));
                else if(!TextUtils.isEmpty(getIntent().getStringExtra("otherUserID"))) {
                    // When the flag extra is missing it defaults to 0.
                    loadRootFragment(R.id.fl_container, fragment = MyResumeFragment.newOtherUserInstance(getIntent().getStringExtra("otherUserID"), getIntent().getIntExtra("otherUserFlag", 0)));
                }
                else{
                    loadRootFragment(R.id.fl_container, fragment = MyResumeFragment.newInstance());
                }
            } else {
                loadRootFragment(R.id.fl_container, fragment = MyResumeFragment.newInstance());
            }


        }
    }
}

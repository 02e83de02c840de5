/*
 * Hosts the enterprise screen. start launches it from any context, and onCreate installs
 * MyEnterpriseFrament in fl_container as the root fragment.
 */
package com.normero.normero.module.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.star.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class MyEnterpriseActivity extends SwipeBackActivity {
    //启动界面
    public static void start(Context context) {
        Intent intent = new Intent(context, MyEnterpriseActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_my_enterprise_activity);
        // The root is loaded only on first creation. After recreation the fragment manager
        // restores the existing fragment, so loading again would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MyEnterpriseFrament.newInstance());
        }
    }
}

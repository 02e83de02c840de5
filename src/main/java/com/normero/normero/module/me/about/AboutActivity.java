/*
 * Shows the About screen: a title, a version line, and tappable rows that open pages in
 * H5Activity, run an update check, or close the screen. The layout comes from the InitParams
 * annotation. initParams binds the views with ButterKnife, and initData then fills in text and
 * attaches listeners, so initData depends on initParams having run first. Each row's listener
 * forwards to a private handler; none of the handlers read the View they receive.
 */
package com.normero.normero.module.me.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.normero.module.me.ui.H5Activity;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.me_about_activity)
public class AboutActivity extends BaseActivity {

    /**
     * Starts the screen from any Context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @BindView(R.id.title_id)
    TextView  title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.about_version_id)
    TextView  about_version_id;
    @BindView(R.id.about_function_id)
    TextView  about_function_id;
    @BindView(R.id.about_help_id)
    TextView  about_help_id;
    @BindView(R.id.about_update_id)
    TextView  about_update_id;
    @BindView(R.id.about_policy_id)
    TextView  about_policy_id;
    @BindView(R.id.about_ape_id)
    TextView  about_ape_id;

    @Override
    public void initData(Bundle savedInstanceState) {

        title_id.setText(R.string.me_tab_about_str);
        // The version is a literal passed into the format string, not read from the installed
        // package.
        about_version_id.setText(getString(R.string.about_version_str,"1.0.3.2"));

        title_left_arrow.setOnClickListener((View v) -> {
            onBackClick(v);
        });
        about_function_id.setOnClickListener((View v) -> {
            openFunction(v);
        });
        about_help_id.setOnClickListener((View v) -> {
            openHelp(v);
        });
        about_update_id.setOnClickListener((View v) -> {
            onUpdateClick(v);
        });
        about_policy_id.setOnClickListener((View v) -> {
            openPolicy(v);
        });
        about_ape_id.setOnClickListener((View v) -> {
            openApeIntro(v);
        });
    }

    @Override
    public void initParams() {
        // Assigns every @BindView field; until this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    private void openApeIntro(View view){
        // Both arguments are string resources, a title and the text that H5Activity is given to
        // open.
        H5Activity.start(this, getString(R.string.about_ape_str), getString(R.string.me_about_ape_str));
    }


    //policy
    private void openPolicy(View view){
        H5Activity.start(this, getString(R.string.about_policy_str), getString(R.string.about_policy_url_str));
    }

    //help
    private void openHelp(View view){
        // The help format string receives the user's account, or an empty string when UserInfo
        // returns null; getInstance is called twice, once for the check and once for the value.
        H5Activity.start(this, getString(R.string.about_help_str), getString(R.string.about_help_url_str,(UserInfo.getInstance(context)==null?"":UserInfo.getInstance(context).account)));
    }

    //update
    private void onUpdateClick(View view) {
        checkForUpdate();
    }

    private void checkForUpdate() {
        // Builds an update check with a callback object and a listener, then starts it against
        // this activity with the final call.
        org.lzh.framework.updatepluginlib.c_2.a().a(new org.lzh.framework.updatepluginlib.c.a_2() {
            @Override
            public boolean a(org.lzh.framework.updatepluginlib.model.c_2 update) {
                // All three callback checks return true whatever is passed in.
                return true;
            }

            @Override
            public boolean a() {
                return true;
            }

            @Override
            public boolean b() {
                return true;
            }
        }).a(new org.lzh.framework.updatepluginlib.a.d() {
            // Every listener callback except the no-argument a() is empty, so those outcomes give
            // the user no feedback.
            @Override
            public void a(org.lzh.framework.updatepluginlib.model.c_2 update) {

            }

            @Override
            public void b(org.lzh.framework.updatepluginlib.model.c_2 update) {

            }

            @Override
            public void a(int code, String errorMsg) {

            }

            @Override
            public void a() {
                // The only visible result of the check, a short "latest version" toast.
                Toast.makeText(AboutActivity.this, "当前是最新版本!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b() {

            }
        }).a(this);
    }

    //function
    private void openFunction(View view) {
        H5Activity.start(this, getString(R.string.about_function_str), getString(R.string.about_function_url_str));
    }

    // 返回
    private void onBackClick(View v) {
        // Closes only this activity and returns to whatever started it.
        finish();
    }
}

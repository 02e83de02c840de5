/*
 * A launch screen that forwards to the home screen of the build's channel: HomeActivity for "YR"
 * and FunActivity for "GLD". On Lollipop and later it waits one second before checking, and on
 * earlier versions it checks at once. If a stored ticket exists, it starts home for a result and
 * stays underneath until that result returns. Otherwise it starts home and finishes immediately.
 */
package com.normero.normero;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.normero.normero.module.fun.FunActivity;
import com.normero.normero.module.home.HomeActivity;
import com.normero.lib.account.TicketBean;
import com.common.log.Logger;

public class MainActivity extends AppCompatActivity{

    static final public int REQUEST_CODE = 1;

    private void checkTicketAndNavigate(){
        TicketBean ticketBean = TicketBean.getInstance(this);
        // A null TicketBean and an empty or null ticket both count as having no ticket.
        if(ticketBean !=null && !TextUtils.isEmpty(ticketBean.ticket)){
            navigateHomeForResult();
        }else {
            navigateHome();
        }
    }

    private void navigateHomeForResult(){
        if(BuildConfig.CHANNEL.equals("YR")){
            HomeActivity.startForResult(this,REQUEST_CODE);
        }else if(BuildConfig.CHANNEL.equals("GLD")){
            FunActivity.startForResult(this,REQUEST_CODE);
        }
    }

    private void navigateHome(){
        if(BuildConfig.CHANNEL.equals("YR")){
            HomeActivity.start(this);
        }else if(BuildConfig.CHANNEL.equals("GLD")){
            FunActivity.start(this);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying REQUEST_CODE closes this screen, whatever its resultCode or data.
        if(requestCode == REQUEST_CODE){
            Logger.info("","app入口控制页面关闭");
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            checkTicketAndNavigate();
        } else {
            // The Handler binds to the main thread's looper because it is created in onCreate, so
            // the check runs on the UI thread 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkTicketAndNavigate();
                }
            }, 1000);
        }
    }
}

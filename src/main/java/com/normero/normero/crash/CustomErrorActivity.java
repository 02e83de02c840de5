/*
 * Crash screen: reads the stack trace that CustomActivityOnCrash put into the launching intent,
 * logs it, shows it in the error_details view and reports it to FIR wrapped in a new Exception.
 * The same intent also supplies an optional restart activity and event listener. Together they
 * decide whether the single button restarts the app or closes it.
 */
package com.normero.normero.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.normero.star.R;
import com.common.log.Logger;

import im.fir.sdk.FIR;

/**
 * 奔溃页面
 */

public class CustomErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);

        // 获取到奔溃文件内容，显示
        TextView errorDetailsTextView = (TextView) findViewById(R.id.error_details);
        final String errorInfo = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        Logger.e("CustomErrorActivity",  "错误内容：" + errorInfo);
        errorDetailsTextView.setText(errorInfo);

        // 上报给fir
        Exception exception = new Exception(errorInfo);
        FIR.sendCrashManually(exception);

        // 配置默认进入的页面
        final Class<? extends Activity> restartActivity = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());
        final CustomActivityOnCrash.EventListener eventListener = CustomActivityOnCrash.getEventListenerFromIntent(getIntent());
        Button restartButton = (Button) findViewById(R.id.restart_button);

        // 如果设置了默认跳转的页面
        if (restartActivity != null) {
            restartButton.setText(R.string.restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(CustomErrorActivity.this, restartActivity);
                    CustomActivityOnCrash.restartApplicationWithIntent(CustomErrorActivity.this, intent, eventListener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, eventListener);
                }
            });
        }
    }
}

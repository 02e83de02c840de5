/*
 * An Application that sets up app-wide services in onCreate and then configures the update check.
 * It keeps a static reference to itself once onCreate has run. It supplies ReStartJob instances to
 * the job scheduler through createJob, and it returns a new IMManager callback object from each IM
 * getter it overrides. The update check builds its URL from ApiClientConfig's tag and passes it to
 * d_2, along with two anonymous objects. One object performs a GET request carrying version, os,
 * site and ticket headers and returns the body. The other parses that body as JSON and copies its
 * fields into a c_2.
 */
package com.normero.normero;

import android.content.Context;
import android.support.multidex.MultiDex;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.normero.normero.common.share.ShareConfig;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.api.ApiParams;
import com.normero.normero.module.im.IMManager;
import com.baidu.mapapi.SDKInitializer;
import com.common.log.Logger;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.geolo.im.api.DemoApplication;
import com.umeng.socialize.UMShareAPI;

import im.fir.sdk.FIR;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.lzh.framework.updatepluginlib.business.HttpException;
import org.lzh.framework.updatepluginlib.business.g;
import org.lzh.framework.updatepluginlib.d_2;
import org.lzh.framework.updatepluginlib.model.a_2;
import org.lzh.framework.updatepluginlib.model.c_2;
import org.lzh.framework.updatepluginlib.model.e;

public class NormeroApplication extends DemoApplication{

    private static NormeroApplication instance;

    /**
     * Returns the instance typed as a plain Context, which is null until onCreate has assigned it.
     */
    public static Context getInstance(){
        return instance;
    }

    /**
     * Only the ReStartJob tag yields a job. Any other tag, including null, yields null, because
     * equals is called on the constant.
     */
    static Job createJob(String tag) {
        return ReStartJob.TAG.equals(tag) ? new ReStartJob() : null;
    }

    private void setupUpdateChecker(){

        // "appUpdate/update" is appended directly to the tag with no separator added, so the tag's
        // own ending decides the path.
        String url = new ApiClientConfig().getTag()+ "appUpdate" +"/update";
        d_2.a()
                .a(url)
                .a(new e() {
                    @Override
                    public c_2 a(String json) {
                        Logger.info("NormeroApplication","apk升级检测信息："+json);
                        c_2 mUpdateInfo = null;
                        JSONObject jsonObject = null;
                        // Each field is copied in its own try block, so a missing or mistyped key
                        // skips only that call and the rest still load. If the tokenizer, the
                        // JSONObject cast or the constructor throws, the outer catch returns a c_2
                        // built from the raw text without any of the per-field calls.
                        try {
                            JSONTokener jsonTokener = new JSONTokener(json);
                            jsonObject = (JSONObject) jsonTokener.nextValue();
                            mUpdateInfo = new c_2(json);
                            try {
                                // Passes the current wall-clock time in milliseconds.
                                mUpdateInfo.a(System.currentTimeMillis());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mUpdateInfo.b(jsonObject.getString("version_url"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mUpdateInfo.a(jsonObject.getInt("version_code"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mUpdateInfo.c(jsonObject.getString("version_name"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mUpdateInfo.a(jsonObject.getString("version_remark"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // An update_flag of exactly 1 passes true, any other number passes
                                // false, and a missing key skips the call.
                                mUpdateInfo.b(jsonObject.getInt("update_flag") == 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reached whenever parsing succeeded, and it passes false regardless
                            // of the JSON content.
                            mUpdateInfo.a(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mUpdateInfo = new c_2(json);
                        }
                        return mUpdateInfo;
                    }


                })
                .a(new g() {
                    @Override
                    protected String a(a_2 request) throws IOException {
                        // Connects and reads synchronously, so the calling thread blocks for up to
                        // the 10 s connect timeout plus the read timeout.
                        URL url = new URL(request.b());
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setDoInput(true);
                        // With caching off, every check asks the server instead of reusing an
                        // earlier response.
                        httpURLConnection.setUseCaches(false);
                        // The connect and read timeouts are both 10 s.
                        httpURLConnection.setConnectTimeout(10000);
                        httpURLConnection.setReadTimeout(10000);
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        // Sends VERSION_CODE as text, for example "22" for this build.
                        httpURLConnection.setRequestProperty("version", String.valueOf(BuildConfig.VERSION_CODE));
                        httpURLConnection.setRequestProperty("os", "android");
                        httpURLConnection.setRequestProperty("Accept", "*/*");
                        httpURLConnection.setRequestProperty("api_version", "1");
                        // Any channel other than YR and GLD sends an empty site header.
                        String site = "";
                        if (BuildConfig.CHANNEL.equals("YR")) {
                            site = "apestar";
                        } else if (BuildConfig.CHANNEL.equals("GLD")) {
                            site = "gld";
                        }
                        httpURLConnection.setRequestProperty("site", site);

                        httpURLConnection.setRequestProperty("ticket", ApiParams.getTicket());

                        // start
                        httpURLConnection.connect();
                        // Blocks until the status line arrives.
                        int statusCode = httpURLConnection.getResponseCode();
                        // Any status outside 200 to 299 disconnects and throws HttpException with
                        // the code and the message.
                        if ( statusCode < 200 || statusCode >= 300) {
                            httpURLConnection.disconnect();
                            throw new HttpException(statusCode, httpURLConnection.getResponseMessage());
                        }

                        BufferedReader reader = null;
                        try {
                            // Decodes the body as UTF-8, whatever charset the server declares.
                            reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(),"utf-8"));

                            StringBuilder builder = new StringBuilder();

                            String readLine;
                            // readLine drops line breaks, which is harmless for JSON because its
                            // strings cannot contain raw newlines.
                            while((readLine=reader.readLine())!=null){
                                builder.append(readLine);
                            }

                            return builder.toString();
                        } finally {
                            // Runs on every exit, including a read failure, and a close error is
                            // swallowed so that it does not replace the returned body or the
                            // original exception.
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                            httpURLConnection.disconnect();
                        }
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate runs, so classes from them are available
        // to all the setup that follows.
        MultiDex.install(this);
    }

    @Override
    public IMConversationListItemClickListenter getImConversationListItemClickListenter() {
        // Each call builds a new listener, and none of these getters caches its result.
        return new IMManager.ConversationClickListener();
    }

    @Override
    public ImGetChatFragmentCallBack getImGetChatFragmentCallBack() {
        return new IMManager.ChatFragmentProvider();
    }

    @Override
    public IMGetHomeActivityCallBack getImGetHomeActivityCallBack() {
        return new IMManager.HomeActivityProvider();
    }

    @Override
    public IMGetLoginActivityCallBack getImGetLoginActivityCallBack() {
        return new IMManager.LoginActivityProvider();
    }

    @Override
    public ImGetTopConversationItem getImGetTopConversationItem() {
        return new IMManager.TopConversationFilter();
    }

    @Override
    public IMGetUserAvatarCallBack getImGetUserAvatarCallBack() {
        return new IMManager.UserAvatarProvider();
    }

    @Override
    public ImGetUserNickNameCallBack getImGetUserNickNameCallBack() {
        return new IMManager.UserNicknameProvider();
    }

    @Override
    public IMSystemNicknameCallBack getImSystemNicknameCallBack() {
        return new IMManager.SystemMessageProvider();
    }

    @Override
    public void onCreate() {
        // debug模式关闭
        Logger.setDebug(BuildConfig.DEBUG);
        // 多dex配置项
        MultiDex.install(this);

        // Logging mode and multidex are configured before the base class setup runs, and instance
        // is assigned only after it.
        super.onCreate();
        instance = this;

        // 初始化fir
        FIR.init(this);

        // 初始化像素最适化
        DensityUtil.init(this);


        // 全局捕捉异常
        CustomActivityOnCrash.install(this);


        // 初始化友盟分享
        UMShareAPI.get(this);
        // 分享的KEY配置
        ShareConfig.init();

        //百度地图
        SDKInitializer.initialize(this);

        // 初始化定时器
        JobManager.create(this).addJobCreator(ReStartJobCreator.getJobCreator());


        // 初始化IM
        IMManager.init();


        // Runs last in onCreate, after IMManager.init and the other service initializations.
        setupUpdateChecker();
    }


}

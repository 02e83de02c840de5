/*
 * Supplies the app's network settings through MvpView: the base address, the common request
 * parameters, a fixed timing value and the reaction to error codes. Codes 401 and 410 clear the
 * stored user, log out of IM and open the login screen with the server's message, while 400 shows
 * that message in a toast posted to the main thread. The base address follows a stored preference,
 * and a Java system property can override either address.
 */
package com.normero.normero.module.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.view.MvpView;
import com.geolo.im.api.IMHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 默认的网络配置
 */
public class ApiClientConfig implements MvpView {

    private static final int ENV_PRIMARY = 0;
    private static final int ENV_SECONDARY = 0;
    private static final int ENV_TMONK = 1;

    private static final String companyUrlBackup = "http://api.example/";

    private static final String companyUrl = "http://api.example/";

    private static final String tmonkUrlBackup = "http://203.0.113.10:18080/tmonk/";

    private static final String tmonkUrl = "http://203.0.113.10:18080/tmonk/";



    /**
     * A setting (Java system property) can point an address at another server, such as a local
     * stand-in; without it the address stays as written above.
     */
    private static String address(String setting, String url) {
        return System.getProperty(setting, url);
    }

    @Override
    public void showError(int code, String error) {
        // Only 400, 401, 404, 410 and 500 are routed; any other code is dropped with no effect.
        switch (code) {
            case 400:
                showToastOnMainThread(error);
                break;
            case 401:
                handleUnauthorized(error);
                break;
            case 404:
                handleNotFound(error);
                break;
            case 410:
                handleTicketExpired(error);
                break;
            case 500:
                handleServerError(error);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTag() {

        // 标记为ENV_TMONK时先重置标记，再使用tmonk地址；否则使用企业地址
        if (AppPrefs.getApiAddress(getContext()) == ENV_TMONK) {
            // Because the preference is reset first, the tmonk address is returned once: the next
            // call reads ENV_PRIMARY and takes the company branch below.
            AppPrefs.setApiAddress(getContext(), ENV_PRIMARY);
            // The switch is on the constant 0, so it takes the ENV_PRIMARY case, giving the tmonk
            // address or the normero.api.url2 property.
            switch (0) {
                case ENV_PRIMARY:
                    return address("normero.api.url2", tmonkUrl);
                case ENV_TMONK:
                    return address("normero.api.url2", tmonkUrl);
                default:
                    return address("normero.api.url", companyUrl);
            }
        } else {
            // 0 matches no case here, so default gives the company address or the normero.api.url
            // property.
            switch (0) {
                case ENV_TMONK:
                    return address("normero.api.url", companyUrl);
                default:
                    return address("normero.api.url", companyUrl);
            }
        }
    }

    @Override
    public Context getContext() {
        return NormeroApplication.getInstance();
    }

    @Override
    public long getTimeStamp() {
        return 60 * 1000;
    }

    public void handleUnauthorized(String jsonErrorBody) {
        // A null application instance ends the call before any state is cleared.
        Context context = NormeroApplication.getInstance();

        if (context == null)
            return;

        /** 清空本地保存的用户信息 */
        TicketBean.updateUserBean(context, null);

        // Logout follows clearing the stored user, so both the saved user and the IM session are
        // gone before the login screen opens.
        IMHelper.getInstance().logout(true, null);

        // The message stays empty when the body is not JSON (the exception is only printed) or has
        // no "message" field, since optString returns "" then; login opens either way.
        String message = "";
        try {
            JSONObject errorData = new JSONObject(jsonErrorBody);
            message = errorData.optString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginActivity.startLoginWithError(context, true, message);
    }

    private void handleNotFound(String jsonErrorBody) {
    }

    public void handleServerError(String jsonErrorBody) {
    }

    /**
     * Does the same steps as handleUnauthorized: clear the stored user, log out of IM and open
     * login with the body's "message" text, empty if absent or unparsable.
     */
    public void handleTicketExpired(String jsonErrorBody) {
        Context context = NormeroApplication.getInstance();

        if (context == null)
            return;

        /** 清空本地保存的用户信息 */
        TicketBean.updateUserBean(context, null);

        IMHelper.getInstance().logout(true, null);

        String message = "";
        try {
            JSONObject errorData = new JSONObject(jsonErrorBody);
            message = errorData.optString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginActivity.startLoginWithError(context, true, message);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("version", String.valueOf(22));//版本编码

        params.put("os", "android");
        params.put("Accept", "*/*");
        //参数版本号
        params.put("api_version", "1");
        //网站编码
        params.put("site", "apestar");

        // Sent as the text "true" or "false".
        params.put("tourist", AppPrefs.isTicketMissing(getContext()) + "");

        // An empty string when no user or ticket is stored, never null.
        params.put("ticket", ApiParams.getTicket());

        return params;
    }

    /**
     * 弹出提示信息
     */
    static void showMessageToast(String message){
        try{
            // The text must be a JSON object: for {"message":"bad"} the toast reads "bad"; text
            // that is not JSON prints a stack trace and shows no toast.
            JSONObject errorData = new JSONObject(message);
            Toast.makeText(NormeroApplication.getInstance(), errorData.optString("message"), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 要在主线程弹出吐司，必须用Handler，到主线程中吐司
     */
    private void showToastOnMainThread(String message)
    {
        // A new Handler is made per call; parsing and the toast both happen later, inside
        // ToastMessageTask.run on the main thread.
        Handler handler = new Handler( Looper.getMainLooper() );
        handler.post(ToastMessageTask.create(message));
    }
}

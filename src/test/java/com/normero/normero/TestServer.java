package com.normero.normero;

import android.content.Context;
import android.os.Looper;

import com.normero.apiserver.ApiServer;
import com.normero.lib.account.AccountLoginModel;
import com.normero.lib.account.TicketBean;
import com.normero.lib.account.UserInfo;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.lib.account.AccountApi;
import com.normero.mvp.lib.view.ApiServiceFactory;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;
import rx.Observable;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one API stand-in per test JVM, reached through the app's settings, and a wait that
 * runs the main looper until asynchronous work lands.
 */
public final class TestServer {
    interface UserInfoApi {
        @GET("user/info")
        Observable<UserInfo> get();
    }

    private static ApiServer server;
    private static Context application;

    /**
     * The build sets the settings before the application starts (it reads them at start-up), with a
     * free port that the server takes here. The first call in a test also signs the app out.
     */
    public static synchronized ApiServer get() {
        // each test (a new application) starts signed out: the ticket is cached in a static
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            TicketBean.updateUserBean(application, null);
        }
        if (server == null) {
            String url = System.getProperty("normero.api.url");
            server = ApiServer.start(url == null ? 0 : java.net.URI.create(url).getPort());
            System.setProperty("normero.api.url", server.url());
            System.setProperty("normero.api.url2", server.url() + "tmonk/");
            System.setProperty("normero.upload.url", server.url());
        }
        return server;
    }

    /**
     * Signs a seed user in as the app does after a login (ticket and user info stored), so a test
     * about another job starts signed in.
     */
    public static UserInfo login(String phone, String password) {
        get();
        Context context = RuntimeEnvironment.getApplication();
        AccountLoginModel body = new AccountLoginModel();
        body.user_name = phone;
        body.password = password;
        body.force_login = true;
        TicketBean ticket = new ApiServiceFactory<>(AccountApi.class, new ApiClientConfig()).create()
                .login(body).toBlocking().first();
        TicketBean.updateUserBean(context, ticket);
        UserInfo user = new ApiServiceFactory<>(UserInfoApi.class, new ApiClientConfig()).create()
                .get().toBlocking().first();
        UserInfo.updateUserBean(context, user);
        return user;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Checks how ApiClientConfig handles error answers. TokenModel.getToken serves as a request that
 * needs a ticket, and AccountPresenter.login as a request that fails with an ordinary message.
 * requestToken subscribes with an error handler and waits until an error arrives.
 * assertSentToLogin confirms the session was torn down: the ticket is gone, IM is logged out, and
 * the application started LoginActivity with isKicked set and the expected message.
 */
package com.normero.normero.module.api;

import android.app.Application;
import android.content.Intent;

import com.geolo.im.api.IMHelper;
import com.normero.lib.account.AccountModel;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** How any request's 400, 401 and 410 answers are handled (ApiClientConfig.showError). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs a request that needs a ticket, until it has failed. */
    private void requestToken() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The success value is ignored, because only the failure is under test.
        new TokenModel().getToken(new ApiClientConfig()).subscribe(t -> { }, error::set);
        TestServer.await(() -> error.get() != null);
    }

    private void assertSentToLogin(String message) {
        assertNull(TicketBean.getInstance(app));
        assertFalse(IMHelper.getInstance().isLoggedIn());
        // The login screen is started on the application, so the application's shadow records the
        // intent.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isKicked", false));
        assertEquals(message, login.getStringExtra("errorMsg"));
    }

    @Test
    public void anExpiredTicketClearsTheSessionAndOpensLogin() {
        TestServer.login("13800000002", "job123456");
        // IM login completes asynchronously after sign-in. Waiting for it makes the later
        // logged-out check meaningful.
        TestServer.await(() -> IMHelper.getInstance().isLoggedIn());
        // Every ticket the server has issued becomes invalid, so the next request fails on the
        // session.
        TestServer.get().expireAllTickets();
        requestToken();
        assertSentToLogin("登录已失效，请重新登录");
    }

    @Test
    public void noTicketWhereOneIsNeededOpensLogin() {
        // There is no sign-in here, because TestServer.get in setUp left the app signed out.
        requestToken();
        assertSentToLogin("请先登录");
    }

    @Test
    public void aBadRequestShowsItsMessage() {
        AccountPresenter presenter = new AccountPresenter();
        presenter.attach(app, null, new AccountModel());
        // An account the server rejects gets a toast with its message, and unlike the session
        // errors, no login screen is opened.
        presenter.login(new ApiClientConfig(), "13800000009", "nobody12", null);
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

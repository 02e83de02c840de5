/*
 * Checks the app's startup and crash handling under Robolectric. The first test looks at what
 * NormeroApplication has set up by the time a test runs: the singleton instance, density
 * conversion, the IM helper's context, the crash library's default handler and a job that can be
 * scheduled under ReStartJob's tag. The second throws into the crash handler, checks that it opens
 * CustomErrorActivity with the error text, and presses restart, with System.exit blocked by a
 * temporary SecurityManager so the test JVM keeps running.
 */
package com.normero.normero;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.geolo.im.api.IMHelper;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.crash.CustomErrorActivity;
import com.normero.star.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationRunsEveryInit() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric created the manifest's application class, so its onCreate has already run.
        assertTrue(app instanceof NormeroApplication);
        assertSame(app, NormeroApplication.getInstance());
        assertTrue(DensityUtil.dpToPx(10) > 0);
        assertNotNull(IMHelper.getInstance().getContext());
        // Checked by package name only, so any handler class from the crash library passes.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
        // the job creator is registered: a ReStartJob request schedules
        int id = new JobRequest.Builder(ReStartJob.TAG).setExecutionWindow(60000, 120000).build().schedule();
        // A request under ReStartJob.TAG with a 60 to 120 second window is scheduled and read back
        // by the id it returned.
        assertEquals(ReStartJob.TAG, JobManager.instance().getJobRequest(id).getTag());
    }

    /** Blocks System.exit, which the crash library calls after it has done its work. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Turns any exit into an exception, which withoutExit catches.
            throw new SecurityException("exit " + status);
        }

        /**
         * Allows every other check, so installing this manager blocks nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    private static void withoutExit(Runnable runnable) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            runnable.run();
        } catch (SecurityException exited) {
            // the library closed the process here
        } finally {
            // The previous manager comes back even when the runnable throws something other than
            // SecurityException.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void anUncaughtExceptionOpensTheCrashScreenWhichRestartsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler an earlier test's application installed stays JVM-wide (the library then
        // keeps it): install it for this application, as NormeroApplication.onCreate does.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(app);
        withoutExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        // The handler started the error screen on the application before it tried to exit.
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());

        ActivityController<CustomErrorActivity> controller = Robolectric.buildActivity(CustomErrorActivity.class, error).setup();
        CustomErrorActivity screen = controller.get();
        // The screen shows the exception's class and message.
        assertTrue(((TextView) screen.findViewById(R.id.error_details)).getText().toString().contains("IllegalStateException: boom"));
        // Restart is pressed with exit blocked; the screen finishes and starts another activity.
        withoutExit(() -> screen.findViewById(R.id.restart_button).performClick());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertNotNull(restart);

        // A screen opened from a bare intent, with no crash details, must still finish on restart.
        CustomErrorActivity again = Robolectric.buildActivity(CustomErrorActivity.class, new Intent(app, CustomErrorActivity.class)).setup().get();
        withoutExit(() -> again.findViewById(R.id.restart_button).performClick());
        assertTrue(again.isFinishing());
    }
}

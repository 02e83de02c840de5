/*
 * Opens AddCommonActivity with the type extra set to 0 and then to 2, and checks the title and the
 * contact-support notice for each. The test then checks that the back arrow finishes the screen.
 * open builds the activity and lets pending work run before the tests read any text.
 */
package com.normero.normero.module.market;

import android.content.Intent;

import com.normero.normero.TestServer;
import com.normero.normero.module.market.common.add.AddCommonActivity;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.market.MarketScreens.*;
import static org.junit.Assert.*;

/** Creating a module or a service (AddCommonActivity): its notice. */
@RunWith(RobolectricTestRunner.class)
public class AddCommonTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Builds the screen with the given type extra; the test uses 0 for a module and 2 for an
     * online service.
     */
    private static AddCommonActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommonActivity.class).putExtra("type", type);
        AddCommonActivity screen = Robolectric.buildActivity(AddCommonActivity.class, intent).setup().get();
        // Runs pending tasks so that the text set after setup is in place before the assertions
        // read it.
        idle();
        return screen;
    }

    @Test
    public void aModuleOrAServiceIsPublishedThroughCustomerService() {
        AddCommonActivity module = open(0);
        assertEquals("创建通用模块", text(module.getWindow().getDecorView(), R.id.title_id));
        assertEquals("发布通用模块请联系客服", text(module.getWindow().getDecorView(), R.id.add_tip_id));

        // A second screen with type 2 shows that both the title and the tip follow the extra.
        AddCommonActivity service = open(2);
        assertEquals("创建在线服务模块", text(service.getWindow().getDecorView(), R.id.title_id));
        assertEquals("发布在线服务模块请联系客服", text(service.getWindow().getDecorView(), R.id.add_tip_id));
        // The left arrow finishes the activity without starting anything else.
        tap(org.robolectric.Shadows.shadowOf(service), service.findViewById(R.id.title_left_arrow));
        assertTrue(service.isFinishing());
    }
}

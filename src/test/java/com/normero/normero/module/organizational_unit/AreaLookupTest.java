/*
 * Calls OUPresenter's province, city and county loads one after another and checks the server's
 * answers through what the presenter logs under its tag. Each load waits for its log entry before
 * the next one starts, so the three entries come in call order.
 */
package com.normero.normero.module.organizational_unit;

import com.normero.normero.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** OUPresenter's area lookups (it logs what the server answers). */
@RunWith(RobolectricTestRunner.class)
public class AreaLookupTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Messages logged under the "OUPresenter" tag, oldest first.
     */
    private static List<String> logged() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OUPresenter")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void provinceCityAndCountyComeFromTheServer() {
        OUPresenter presenter = new OUPresenter();
        presenter.loadProvinces();
        TestServer.await(() -> logged().size() == 1);
        presenter.loadCities("440000");
        TestServer.await(() -> logged().size() == 2);
        presenter.loadCounties("440300");
        TestServer.await(() -> logged().size() == 3);
        List<String> logged = logged();
        assertTrue(logged.get(0), logged.get(0).startsWith("getLisForProvince ：")
                && logged.get(0).contains("\"id\":\"110000\"") && logged.get(0).contains("\"name\":\"北京市\""));
        // The cities and counties answered must carry the requested code as their parent_id.
        assertTrue(logged.get(1), logged.get(1).contains("\"name\":\"广州市\"") && logged.get(1).contains("\"parent_id\":\"440000\""));
        assertTrue(logged.get(2), logged.get(2).contains("\"name\":\"罗湖区\"") && logged.get(2).contains("\"parent_id\":\"440300\""));
    }
}

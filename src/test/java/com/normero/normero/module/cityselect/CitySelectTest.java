/*
 * Drives the two city pickers by clicking tag views in their province, city and county groups,
 * then checks what each picker reports. CitySelectLayout hands its choice to a listener as three
 * name-and-code pairs and hides itself once the pick is complete. SearchCitySelectLayout instead
 * keeps a six-entry array that getAddress returns. Each test builds a fresh host activity, so no
 * picker state carries over between tests.
 */
package com.normero.normero.module.cityselect;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;

/** The city pickers over assets/address.txt. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {

    /**
     * Rebuilt before each test. Only the CitySelectLayout is set as its content view; the search
     * pickers are created with it but never attached.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Clicks the first child TextView whose text equals tag. If no child matches, the test fails
     * with the group's current tags, which shows what the previous click loaded.
     */
    private static void click(View picker, int groupId, String tag) {
        GeoloTagGroup group = picker.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && tag.equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        fail("no tag " + tag + " in " + Arrays.toString(group.getTags()));
    }

    /**
     * Returns a set so the asserts ignore the order in which the group lays out its tags.
     */
    private static HashSet<String> tags(View picker, int groupId) {
        return new HashSet<>(Arrays.asList(((GeoloTagGroup) picker.findViewById(groupId)).getTags()));
    }

    private static HashSet<String> set(String... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    /**
     * The listener writes provinces, cities and counties into slots 0, 1 and 2 of the caller's
     * array. The slots stay null until a pick reaches the listener.
     */
    private CitySelectLayout citySelect(String[][] reported) {
        CitySelectLayout picker = new CitySelectLayout(activity);
        activity.setContentView(picker);
        picker.setOnCitySelectListener((provinces, cities, counties) -> {
            reported[0] = provinces;
            reported[1] = cities;
            reported[2] = counties;
        });
        return picker;
    }

    @Test
    public void pickersReportProvinceCityAndCounty() {
        String[][] reported = new String[3][];
        CitySelectLayout picker = citySelect(reported);
        assertEquals(set("北京市", "上海市", "浙江省", "广东省", "四川省", "海外"), tags(picker, R.id.provinces_id));
        click(picker, R.id.provinces_id, "广东省");
        // Picking a province makes the city row visible and fills it with that province's cities.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.city_layout_id).getVisibility());
        assertEquals(set("广州市", "深圳市"), tags(picker, R.id.city_id));
        click(picker, R.id.city_id, "深圳市");
        assertEquals(set("罗湖区", "福田区", "南山区"), tags(picker, R.id.county_id));
        click(picker, R.id.county_id, "南山区");
        // Each reported pair is name then code, here province code 440000, city 440300 and county
        // 440305.
        assertArrayEquals(new String[]{"广东省", "440000"}, reported[0]);
        assertArrayEquals(new String[]{"深圳市", "440300"}, reported[1]);
        assertArrayEquals(new String[]{"南山区", "440305"}, reported[2]);
        // Picking the county completes the choice, and the picker hides itself.
        assertEquals(View.GONE, picker.getVisibility());

        SearchCitySelectLayout search = new SearchCitySelectLayout(activity);
        click(search, R.id.provinces_id, "广东省");
        click(search, R.id.city_id, "深圳市");
        click(search, R.id.county_id, "南山区");
        // another province drops the city and county picked before
        click(search, R.id.provinces_id, "浙江省");
        // The slots run province name and code, city name and code, then county name and code.
        // Choosing a new province empties the four later slots to "".
        assertArrayEquals(new String[]{"浙江省", "330000", "", "", "", ""}, search.getAddress());
        click(search, R.id.city_id, "杭州市");
        click(search, R.id.county_id, "西湖区");
        assertArrayEquals(new String[]{"浙江省", "330000", "杭州市", "330100", "西湖区", "330106"}, search.getAddress());
    }

    @Test
    public void overseasEndsThePickAtProvinceLevel() {
        String[][] reported = new String[3][];
        CitySelectLayout picker = citySelect(reported);
        click(picker, R.id.provinces_id, "广东省");
        // The overseas entry ends the pick at once, even after another province was chosen. City
        // and county come back as two empty strings each, and the picker hides.
        click(picker, R.id.provinces_id, "海外");
        assertArrayEquals(new String[]{"海外", "00099"}, reported[0]);
        assertArrayEquals(new String[]{"", ""}, reported[1]);
        assertArrayEquals(new String[]{"", ""}, reported[2]);
        assertEquals(View.GONE, picker.getVisibility());

        SearchCitySelectLayout search = new SearchCitySelectLayout(activity);
        click(search, R.id.provinces_id, "广东省");
        click(search, R.id.city_id, "深圳市");
        click(search, R.id.provinces_id, "海外");
        // In the search picker both lower rows hide, and the city picked earlier is wiped from the
        // address.
        assertEquals(View.GONE, search.findViewById(R.id.city_layout_id).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.county_layout_id).getVisibility());
        assertArrayEquals(new String[]{"海外", "00099", "", "", "", ""}, search.getAddress());
    }
}

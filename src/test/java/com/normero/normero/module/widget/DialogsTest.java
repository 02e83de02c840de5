package com.normero.normero.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.normero.module.widget.dialog.DatePickerHelper;
import com.normero.normero.module.widget.dialog.DegreePicker;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs and pickers other screens use open and hand back the choice. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<Object> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void pick(Dialog dialog, int row) {
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
    }

    @Test
    public void aListPickerSetsTheChoiceAndCloses() {
        TextView degree = new TextView(activity);
        DegreePicker picker = new DegreePicker();
        picker.showDegreeChoices(activity, degree);
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, 1);
        assertEquals("本科", degree.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMultiChoiceDialogKeepsTheTicks() {
        boolean[] checked = {false, true, false};
        DialogFactory.createCheckedMultiChoiceDialog(activity, "技能", new CharSequence[]{"Java", "C", "Go"}, checked,
                (d, which, isChecked) -> chosen.add(which + "=" + isChecked), null, true).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("0=true"), chosen);
        assertTrue(checked[0] && checked[1]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aMessageDialogReportsItsButtons() {
        DialogFactory.createMessageDialog(activity, "提示", "确定删除？", "确定", (d, w) -> chosen.add("ok"),
                "取消", (d, w) -> chosen.add("cancel"), null, true).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.btn_negative).performClick();
        assertEquals(Arrays.asList("cancel"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDatePickerReportsTheDateWhenItCloses() {
        new DatePickerHelper(activity).show("入职时间", "2020-05-09", (y, m, d, date) -> chosen.add(date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("2020-05-09"), chosen);
    }

    @Test
    public void theGalleryPagesAndDeletes() {
        Uri first = Uri.parse("/sdcard/a.jpg");
        Uri second = Uri.parse("/sdcard/b.jpg");
        GalleryDialog gallery = new GalleryDialog(activity);
        gallery.showImages(second, Arrays.asList(first, second), chosen::add);
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.title_id)).getText().toString());
        gallery.findViewById(R.id.sure_id).performClick();
        assertEquals(Arrays.asList(second), chosen);
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.title_id)).getText().toString());
    }
}

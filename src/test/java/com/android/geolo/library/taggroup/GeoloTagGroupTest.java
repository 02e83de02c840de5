/*
 * Drives GeoloTagGroup under Robolectric in four atg_modleStyle modes, building each group from an
 * attribute set that fixes the mode and two text colours. Each test clicks tags, types into the
 * input or sets tags and checks through the public API, then compares getTags, getCheckedTags and
 * the child text colours with expected values. Both listeners write into one shared events list,
 * so the order of callbacks can be asserted. Tags are reached by index through getChildAt, so the
 * tests rely on tags being direct children in order, with the append input, when present, as the
 * last child.
 */
package com.android.geolo.library.taggroup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.geolo.library.taggroup.TagGroupResources.TagGroupAttrs;
import com.android.geolo.library.taggroup.TagGroupResources.TagGroupViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One test per atg_modleStyle mode, the mode and colours given as XML attributes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoloTagGroupTest {

    /**
     * ARGB int form of the "#ff00aa00" attribute set in newGroup, the form getCurrentTextColor
     * returns; the two must be changed together.
     */
    private static final int TEXT_COLOR = 0xFF00AA00;
    /**
     * Int form of the "#ffff0000" checked-colour attribute; in these tests a tag has this colour
     * exactly while it is checked.
     */
    private static final int CHECKED_TEXT_COLOR = 0xFFFF0000;

    /** Records every report of both listeners, e.g. "click:B", "checked:B:true", "appended:X". */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a fresh group with both listeners attached. JUnit makes a new test instance for each
     * test, so the events list starts empty in every test.
     */
    private GeoloTagGroup newGroup(String mode) {
        // The mode and colours are given as string attribute values, as they would be in layout
        // XML, so they go through the group's attribute parsing.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(TagGroupAttrs.atg_modleStyle, mode)
                .addAttribute(TagGroupAttrs.atg_textColor, "#ff00aa00")
                .addAttribute(TagGroupAttrs.atg_checkedTextColor, "#ffff0000")
                .build();
        GeoloTagGroup group = new GeoloTagGroup(RuntimeEnvironment.getApplication(), attrs);
        // This simple click listener is set first, and the expected event lists show its tagClick
        // entry always comes before the change listener's click entry.
        group.setOnTagClickListener(tag -> events.add("tagClick:" + tag));
        // Logs all four callbacks with a distinct prefix each, so a test can tell a click from a
        // check change, a delete or an append.
        group.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String tag) {
                events.add("click:" + tag);
            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String tag, boolean checked) {
                events.add("checked:" + tag + ":" + checked);
            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String tag) {
                events.add("deleted:" + tag);
            }

            @Override
            public void onTagAppended(GeoloTagGroup tagGroup, String tag) {
                events.add("appended:" + tag);
            }
        });
        return group;
    }

    /**
     * Casts the child at the index to TextView; in append mode the last child is the EditText
     * input, which is also a TextView.
     */
    private static TextView tag(GeoloTagGroup group, int index) {
        return (TextView) group.getChildAt(index);
    }

    @Test
    public void normalModeReportsClicksAndWrapsLines() {
        GeoloTagGroup group = newGroup("normal");
        // Normal mode adds no input box, so no view has the add_tag id.
        assertNull(group.findViewById(TagGroupViewIds.add_tag));

        group.setTags("A", "B", "C");
        assertArrayEquals(new String[]{"A", "B", "C"}, group.getTags());
        assertEquals(Arrays.asList("A", "B", "C"), group.getTagList());

        // Clicking the second tag reports it to both listeners but checks nothing, and the tag
        // keeps the plain text colour.
        tag(group, 1).performClick();
        assertEquals(Arrays.asList("tagClick:B", "click:B"), events);
        assertEquals(0, group.getCheckedTags().length);
        assertEquals(TEXT_COLOR, tag(group, 1).getCurrentTextColor());

        // Any list: items shown by their text.
        group.setTags(Arrays.asList(1, 2));
        assertEquals(Arrays.asList("1", "2"), group.getTagList());

        // Flow layout: in a narrow group the second tag goes to a second line.
        group.setTags("first tag", "second tag");
        // Size 0 with UNSPECIFIED lets a tag measure at its natural width, giving the width one
        // tag needs on its own.
        int oneTag = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tag(group, 0).measure(oneTag, oneTag);
        // The group gets one tag's width plus 10 px, too little for both tags side by side, so the
        // second has to wrap to a new row.
        int width = tag(group, 0).getMeasuredWidth() + 10;
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), oneTag);
        // layout must follow measure so that getLeft, getTop and getBottom hold real positions for
        // the asserts below.
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());
        // A wrapped tag starts at the left edge, below the first tag, and the group's measured
        // height covers both rows.
        assertEquals(0, tag(group, 1).getLeft());
        assertTrue(tag(group, 1).getTop() >= tag(group, 0).getBottom());
        assertTrue(group.getMeasuredHeight() >= tag(group, 1).getBottom());
    }

    @Test
    public void multiSelectModeTogglesSeveral() {
        GeoloTagGroup group = newGroup("multi_select");
        group.setTags(Arrays.asList("A", "B", "C"));

        // Clicking A and C checks both at once, while B, never clicked, keeps the plain colour.
        tag(group, 0).performClick();
        tag(group, 2).performClick();
        assertArrayEquals(new String[]{"A", "C"}, group.getCheckedTags());
        assertEquals(CHECKED_TEXT_COLOR, tag(group, 0).getCurrentTextColor());
        assertEquals(TEXT_COLOR, tag(group, 1).getCurrentTextColor());

        // A second click on A unchecks it, logged as checked:A:false after its two click events.
        tag(group, 0).performClick();
        assertArrayEquals(new String[]{"C"}, group.getCheckedTags());
        assertEquals(TEXT_COLOR, tag(group, 0).getCurrentTextColor());
        assertEquals(Arrays.asList(
                "tagClick:A", "click:A", "checked:A:true",
                "tagClick:C", "click:C", "checked:C:true",
                "tagClick:A", "click:A", "checked:A:false"), events);

        // setCheckedTags takes indexes: 0 and 1 check A and B and replace the earlier check on C.
        group.setCheckedTags(0, 1);
        assertArrayEquals(new String[]{"A", "B"}, group.getCheckedTags());
    }

    @Test
    public void radioModeKeepsOne() {
        GeoloTagGroup group = newGroup("radio");
        group.setTags("A", "B", "C");

        tag(group, 0).performClick();
        assertArrayEquals(new String[]{"A"}, group.getCheckedTags());
        // Checking B drops A, yet the event list below holds no checked:A:false, so radio mode
        // reports only the newly checked tag.
        tag(group, 1).performClick();
        assertArrayEquals(new String[]{"B"}, group.getCheckedTags());
        assertEquals(TEXT_COLOR, tag(group, 0).getCurrentTextColor());
        assertEquals(CHECKED_TEXT_COLOR, tag(group, 1).getCurrentTextColor());
        assertEquals(Arrays.asList(
                "tagClick:A", "click:A", "checked:A:true",
                "tagClick:B", "click:B", "checked:B:true"), events);

        // Index 2 checks C alone; the setTags call after it clears every check, leaving none.
        group.setCheckedTags(2);
        assertArrayEquals(new String[]{"C"}, group.getCheckedTags());
        group.setTags("D", "E");
        assertEquals(0, group.getCheckedTags().length);
    }

    @Test
    public void appendModeAddsTypedTagAndDeletesLast() {
        GeoloTagGroup group = newGroup("append");
        group.setTags("A");
        // In append mode the group adds an EditText with id add_tag after the tags, and getTags
        // leaves it out.
        View found = group.findViewById(TagGroupViewIds.add_tag);
        assertNotNull(found);
        EditText input = (EditText) found;
        assertEquals(input, group.getChildAt(group.getChildCount() - 1));
        assertArrayEquals(new String[]{"A"}, group.getTags());

        input.setText("New");
        // IME_ACTION_DONE commits the typed text as a tag, clears the input and keeps the input as
        // the last child.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertArrayEquals(new String[]{"A", "New"}, group.getTags());
        assertEquals("", input.getText().toString());
        assertEquals(input, group.getChildAt(group.getChildCount() - 1));

        input.setText("Key");
        // The Enter key is another way to commit; both down and up are sent, as a real key press
        // would.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertArrayEquals(new String[]{"A", "New", "Key"}, group.getTags());

        // Blank input appends nothing.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertArrayEquals(new String[]{"A", "New", "Key"}, group.getTags());

        input.setText("");
        // DEL on an empty input removes the last tag, Key, and reports deleted:Key.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertArrayEquals(new String[]{"A", "New"}, group.getTags());

        // A click in append mode checks nothing.
        tag(group, 0).performClick();
        // A click in append mode reaches both listeners but logs no checked event, after the two
        // appends and the delete.
        assertEquals(0, group.getCheckedTags().length);
        assertEquals(Arrays.asList("appended:New", "appended:Key", "deleted:Key", "tagClick:A", "click:A"), events);
    }
}

/*
 * Lays out string tags as rounded labels that wrap into lines, and turns clicks and keys into
 * check changes, appends and deletes according to a mode read once from attributes. The
 * constructor reads every colour and size into final fields and, in append mode, adds an EditText
 * that stays the last child; setTags rebuilds the children and adds that input again. A click on a
 * TagView goes through onTagClicked, which calls the click listeners first and then updates the
 * checked state; the input's editor and key listeners go through appendInputText and
 * deleteLastTag. onMeasure and onLayout walk the children in the same order with the same spacing
 * to place them line by line.
 */
package com.android.geolo.library.taggroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.geolo.library.taggroup.TagGroupResources.TagGroupAttrs;
import com.android.geolo.library.taggroup.TagGroupResources.TagGroupModeIds;
import com.android.geolo.library.taggroup.TagGroupResources.TagGroupStyleable;
import com.android.geolo.library.taggroup.TagGroupResources.TagGroupStyles;
import com.android.geolo.library.taggroup.TagGroupResources.TagGroupViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A group of tags laid out in wrapping lines. The atg_modleStyle attribute picks the mode:
 * <ul>
 * <li>normal: a click on a tag is reported to both listeners' onTagClick;</li>
 * <li>append: an input tag (id add_tag) follows the tags; Enter/done appends the typed text as a
 * tag ({@link OnTagChangeListener#onTagAppended}), Delete in the empty input removes the last
 * tag ({@link OnTagChangeListener#onTagDeleted});</li>
 * <li>multi_select: a click toggles the tag's checked state;</li>
 * <li>radio: a click checks that tag and unchecks the others.</li>
 * </ul>
 * Checked changes made by a click are reported to {@link OnTagChangeListener#onTagChecked}, after
 * onTagClick. Colours and sizes come from the atg_* attributes (default style TagGroup).
 */
public class GeoloTagGroup extends ViewGroup {

    /**
     * Changes of the group made by the user.
     */
    public interface OnTagChangeListener {

        /** A tag was clicked, in any mode. */
        void onTagClick(GeoloTagGroup tagGroup, String tag);

        /** A click changed (multi_select) or set (radio) the checked state of the tag. */
        void onTagChecked(GeoloTagGroup tagGroup, String tag, boolean checked);

        /** Append mode: Delete in the empty input removed this last tag. */
        void onTagDeleted(GeoloTagGroup tagGroup, String tag);

        /** Append mode: the typed text was appended as a tag. */
        default void onTagAppended(GeoloTagGroup tagGroup, String tag) {
        }
    }

    /**
     * A click on a tag, in any mode.
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * One of the TagGroupModeIds values, set only in the constructor, so it decides for the view's
     * whole life whether an input exists and how clicks change the checked state.
     */
    private final int mode;
    private final CharSequence inputHint;
    private final int borderColor;
    private final int textColor;
    private final int backgroundColor;
    private final int dashBorderColor;
    private final int inputHintColor;
    private final int inputTextColor;
    private final int checkedBorderColor;
    private final int checkedTextColor;
    private final int checkedMarkerColor;
    private final int checkedBackgroundColor;
    private final int pressedBackgroundColor;
    /**
     * In pixels; roundRect rounds it and raises it to at least 1, so a 0.5dp default on a
     * low-density screen still draws a 1px border.
     */
    private final float borderStrokeWidth;
    /**
     * In pixels: tags and input apply it with COMPLEX_UNIT_PX, and it also sizes the corner radius
     * and the checked dot.
     */
    private final float textSize;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalPadding;
    private final int verticalPadding;

    /**
     * The append-mode input, or null in other modes; appendInputText does nothing while it is
     * null.
     */
    private EditText inputTag;
    private OnTagChangeListener onTagChangeListener;
    private OnTagClickListener onTagClickListener;

    public GeoloTagGroup(Context context) {
        this(context, null);
    }

    public GeoloTagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, TagGroupAttrs.tagGroupStyle);
    }

    public GeoloTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values in attrs win over the theme's tagGroupStyle, which wins over the TagGroup style;
        // the array is recycled in finally even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, TagGroupStyleable.GeoloTagGroup, defStyleAttr, TagGroupStyles.TagGroup);
        try {
            mode = a.getInt(TagGroupStyleable.GeoloTagGroup_atg_modleStyle, TagGroupModeIds.normal);
            CharSequence hint = a.getText(TagGroupStyleable.GeoloTagGroup_atg_inputHint);
            // Falls back to a built-in hint when the attribute is absent.
            inputHint = hint != null ? hint : "添加标签";
            borderColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_borderColor, 0xFF49C120);
            textColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_textColor, 0xFF49C120);
            backgroundColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_backgroundColor, Color.WHITE);
            dashBorderColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_dashBorderColor, 0xFFAAAAAA);
            inputHintColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_inputHintColor, 0x80000000);
            inputTextColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_inputTextColor, 0xDE000000);
            checkedBorderColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_checkedBorderColor, 0xFF49C120);
            checkedTextColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_checkedTextColor, Color.WHITE);
            checkedMarkerColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_checkedMarkerColor, Color.WHITE);
            checkedBackgroundColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_checkedBackgroundColor, 0xFF49C120);
            pressedBackgroundColor = a.getColor(TagGroupStyleable.GeoloTagGroup_atg_pressedBackgroundColor, 0xFFEDEDED);
            borderStrokeWidth = a.getDimension(TagGroupStyleable.GeoloTagGroup_atg_borderStrokeWidth, dp(0.5f));
            textSize = a.getDimension(TagGroupStyleable.GeoloTagGroup_atg_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, getResources().getDisplayMetrics()));
            // getDimensionPixelSize rounds an attribute value, and the defaults are rounded by
            // hand to match, e.g. 8dp at density 1.5 gives 12px.
            horizontalSpacing = a.getDimensionPixelSize(TagGroupStyleable.GeoloTagGroup_atg_horizontalSpacing, Math.round(dp(8f)));
            verticalSpacing = a.getDimensionPixelSize(TagGroupStyleable.GeoloTagGroup_atg_verticalSpacing, Math.round(dp(4f)));
            horizontalPadding = a.getDimensionPixelSize(TagGroupStyleable.GeoloTagGroup_atg_horizontalPadding, Math.round(dp(12f)));
            verticalPadding = a.getDimensionPixelSize(TagGroupStyleable.GeoloTagGroup_atg_verticalPadding, Math.round(dp(3f)));
        } finally {
            a.recycle();
        }
        // Runs after the attributes are read because addInputTag styles the input from these
        // fields.
        if (mode == TagGroupModeIds.append) {
            addInputTag();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.onTagChangeListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Replaces the tags with the items' text (String.valueOf; null gives ""). All are unchecked.
     */
    public void setTags(List<?> tags) {
        // removeAllViews also drops the old input, so the field is cleared and the input is made
        // again after the loop, keeping it after every tag.
        removeAllViews();
        inputTag = null;
        if (tags != null) {
            for (Object tag : tags) {
                // Each new TagView starts unchecked; a null item gives an empty tag instead of the
                // text that String.valueOf would give for null.
                addView(new TagView(getContext(), tag == null ? "" : String.valueOf(tag)));
            }
        }
        if (mode == TagGroupModeIds.append) {
            addInputTag();
        }
    }

    public void setTags(String... tags) {
        // A null array becomes a null list, which just clears the tags.
        setTags(tags == null ? null : Arrays.asList(tags));
    }

    /**
     * The tags' text in order (the append input is not a tag).
     */
    public String[] getTags() {
        List<String> list = getTagList();
        return list.toArray(new String[list.size()]);
    }

    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        // tagViews skips the input EditText, so only tags are listed.
        for (TagView tag : tagViews()) {
            list.add(tag.getText().toString());
        }
        return list;
    }

    /**
     * The checked tags' text in order; empty when none is checked.
     */
    public String[] getCheckedTags() {
        List<String> list = new ArrayList<>();
        for (TagView tag : tagViews()) {
            if (tag.checked) {
                list.add(tag.getText().toString());
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Checks the tags at these positions and unchecks the others, without reporting to the
     * listeners. Positions out of range are ignored; in radio mode only the first valid one counts.
     */
    public void setCheckedTags(int... positions) {
        // Positions index this tag list, not all children, so the append input never shifts them.
        List<TagView> tags = tagViews();
        for (TagView tag : tags) {
            // Unchecking all first makes the result depend only on positions; setChecked does
            // nothing for tags already unchecked.
            tag.setChecked(false);
        }
        if (positions == null) {
            return;
        }
        for (int position : positions) {
            if (position >= 0 && position < tags.size()) {
                tags.get(position).setChecked(true);
                // Example: in radio mode, positions (7, 2, 0) with three tags skip 7, check 2 and
                // stop, leaving 0 unchecked.
                if (mode == TagGroupModeIds.radio) {
                    break;
                }
            }
        }
    }

    private List<TagView> tagViews() {
        List<TagView> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                tags.add((TagView) child);
            }
        }
        return tags;
    }

    /**
     * Both click listeners run before the checked state changes, so they see the old state; in
     * normal and append modes the method returns after them and no onTagChecked is sent.
     */
    private void onTagClicked(TagView tagView) {
        String tag = tagView.getText().toString();
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag);
        }
        if (onTagChangeListener != null) {
            onTagChangeListener.onTagClick(this, tag);
        }
        if (mode == TagGroupModeIds.multi_select) {
            // Multi-select toggles the clicked tag only; other tags keep their state.
            tagView.setChecked(!tagView.checked);
        } else if (mode == TagGroupModeIds.radio) {
            // Every tag is set, so a click on the tag already checked keeps it checked and still
            // reports checked=true.
            for (TagView other : tagViews()) {
                other.setChecked(other == tagView);
            }
        } else {
            return;
        }
        if (onTagChangeListener != null) {
            // Reports only the clicked tag's new state; tags a radio click unchecked get no
            // callback.
            onTagChangeListener.onTagChecked(this, tag, tagView.checked);
        }
    }

    /**
     * Builds the append-mode input, styled like a tag but with a transparent fill and dashed
     * border, and adds it as the last child.
     */
    private void addInputTag() {
        final EditText input = new EditText(getContext());
        input.setId(TagGroupViewIds.add_tag);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setHint(inputHint);
        input.setHintTextColor(inputHintColor);
        input.setTextColor(inputTextColor);
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        input.setGravity(Gravity.CENTER);
        input.setMinWidth(Math.round(dp(48f)));
        input.setBackground(roundRect(Color.TRANSPARENT, dashBorderColor, true));
        input.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // IME done, or an Enter down delivered as an editor action, appends the text; returning
        // true marks the action as handled.
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            if (enter) {
                appendInputText();
            }
            return enter;
        });
        input.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed on both down and up so the single-line EditText never acts on it,
            // but only the down event appends, so one press adds one tag.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    appendInputText();
                }
                return true;
            }
            // Delete removes a tag only when the input is already empty, so backspacing through
            // typed text leaves the tags alone.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && input.getText().length() == 0) {
                deleteLastTag();
                return true;
            }
            return false;
        });
        inputTag = input;
        addView(input);
    }

    /**
     * Trims the typed text and ignores it when blank; the input is cleared before onTagAppended is
     * called.
     */
    private void appendInputText() {
        if (inputTag == null) {
            return;
        }
        String text = inputTag.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Inserting at the input's index puts the tag just before it: with tags A, B and the input
        // at index 2, typing " C " inserts C at 2 and the input moves to 3.
        addView(new TagView(getContext(), text), indexOfChild(inputTag));
        inputTag.setText("");
        if (onTagChangeListener != null) {
            onTagChangeListener.onTagAppended(this, text);
        }
    }

    /**
     * Removes the last TagView, skipping the input, and reports its text; with no tags nothing
     * happens and no callback is made.
     */
    private void deleteLastTag() {
        List<TagView> tags = tagViews();
        if (tags.isEmpty()) {
            return;
        }
        TagView last = tags.get(tags.size() - 1);
        removeView(last);
        if (onTagChangeListener != null) {
            onTagChangeListener.onTagDeleted(this, last.getText().toString());
        }
    }

    private GradientDrawable roundRect(int fillColor, int strokeColor, boolean dashed) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // About half the tag's height, so the ends are round.
        drawable.setCornerRadius(textSize * 0.6f + verticalPadding);
        drawable.setColor(fillColor);
        // Example: 0.75px rounds to 1 and 1.6px to 2; with stroke 2 a dashed border draws 8px
        // dashes with 4px gaps.
        int stroke = Math.max(1, Math.round(borderStrokeWidth));
        if (dashed) {
            drawable.setStroke(stroke, strokeColor, 4f * stroke, 2f * stroke);
        } else {
            drawable.setStroke(stroke, strokeColor);
        }
        return drawable;
    }

    /**
     * The pressed state is added first because StateListDrawable uses the first matching entry;
     * the empty state set matches anything and serves as the fallback. Both entries use the border
     * colour of the given checked state.
     */
    private Drawable tagBackground(boolean checked) {
        int stroke = checked ? checkedBorderColor : borderColor;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, roundRect(pressedBackgroundColor, stroke, false));
        states.addState(new int[0], roundRect(checked ? checkedBackgroundColor : backgroundColor, stroke, false));
        return states;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured against the group's own specs before the wrapping pass reads the
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child fits on one line.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child wraps only when the line already holds something, so a child wider than the
            // limit gets a line of its own. Example: limit 100, spacing 8, children 40 and 50 give
            // 98 and fit; a third child of 10 would reach 116 and starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                // Vertical spacing goes only between lines; the last line's height is added after
                // the loop.
                height += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size from the spec, caps the content size by an AT_MOST
        // size, and takes the content size when unspecified.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Right edge in the view's own coordinates, so the parent offset l is taken out.
        int right = r - l - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as onMeasure: the first child on a line never wraps; x already includes
            // the spacing after the previous child.
            if (x > left && x + childWidth > right) {
                x = left;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * One tag: a rounded, bordered label that draws its checked state.
     */
    private class TagView extends TextView {

        /**
         * Read directly by the group; set it only through setChecked so the colours and dot are
         * refreshed.
         */
        boolean checked;

        /**
         * An inner class: it reads the group's colour and size fields and sends clicks to the
         * group's onTagClicked.
         */
        TagView(Context context, String text) {
            super(context);
            setText(text);
            setSingleLine(true);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setClickable(true);
            setOnClickListener(v -> onTagClicked(this));
            refreshLook();
        }

        void setChecked(boolean checked) {
            // Skips the refresh when the state already matches, so unchecking all tags in
            // setCheckedTags rebuilds only the checked ones.
            if (this.checked != checked) {
                this.checked = checked;
                refreshLook();
            }
        }

        private void refreshLook() {
            setTextColor(checked ? checkedTextColor : textColor);
            setBackground(tagBackground(checked));
            // Padding is set again after setBackground, since setting a background drawable can
            // replace the view's padding.
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            if (checked) {
                // A small dot in the marker colour before the text.
                int size = Math.max(1, Math.round(textSize / 3f));
                GradientDrawable marker = new GradientDrawable();
                marker.setShape(GradientDrawable.OVAL);
                marker.setColor(checkedMarkerColor);
                marker.setBounds(0, 0, size, size);
                setCompoundDrawables(marker, null, null, null);
                setCompoundDrawablePadding(size);
            } else {
                setCompoundDrawables(null, null, null, null);
            }
        }
    }
}

/*
 * Adds one InputFilter after any filters already on the view. Every insertion, whether typed or
 * pasted, is then checked with ContentFilterUtils.containsEmoji before it reaches the text.
 */
package com.normero.normero.module.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.normero.normero.common.utils.ContentFilterUtils;

import java.util.Arrays;

/**
 * An EditText that refuses typed or pasted text holding emoji.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // kept beside the filters the layout set (such as maxLength)
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning the empty string drops the whole inserted span when any part of it is
                // emoji, so a paste of letters plus one emoji inserts nothing. Returning null
                // keeps the text as typed.
                return ContentFilterUtils.containsEmoji(source.subSequence(start, end).toString()) ? "" : null;
            }
        };
        setFilters(filters);
    }
}

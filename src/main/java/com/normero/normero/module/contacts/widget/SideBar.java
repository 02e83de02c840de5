/*
 * Draws the letters in equal rows that fill the view's height and maps a touch's y position to a
 * row. The selected field links the two: touch handling sets it and requests a redraw, onDraw
 * colours and bolds that row, and lifting or cancelling clears it. Down, move, up and cancel are
 * all consumed, so a parent never gets them.
 */
package com.normero.normero.module.contacts.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside a list. Touching or sliding over a letter reports it, with its index
 * in LETTERS, to the LetterSelectListener; each letter is reported once until another is reached.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF3F51B5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSelectListener listener;
    /** The letter under the finger, or -1. */
    private int selected = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnStrSelectCallBack(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are 27 letters, so a 540 px bar gets 20 px rows.
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(i == selected);
            // Ascent is negative, so halving the row height minus ascent plus descent centres the
            // glyph vertically in its row.
            float y = rowHeight * i + (rowHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y as a fraction of the height onto the 27 rows: y = 270 in a 540 px bar
                // gives row 13, "N". A zero height falls back to row 0.
                int index = getHeight() <= 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
                // Clamped because a finger sliding above or below the bar gives an index outside
                // 0..26.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onLetterSelected(index, LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Draws a bitmap scaled to fit its view and lets the user pan it with one finger and pinch-zoom it
 * with two, between the fit scale and four times that scale. onTouchEvent only updates state
 * (scale, scaleRatio, pinch midpoint and pending drag offsets) and then invalidates. onDraw picks
 * a drawing step by mode, and each step rebuilds matrix from scale and the stored translation.
 * Each new image resets the mode to fit, and drawFit then sets minScale and the starting
 * translation that the touch code clamps against. At fit scale the parent may intercept touches,
 * so an enclosing pager can still swipe.
 */
package com.normero.normero.module.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    /**
     * Draw modes read by onDraw. Fit recomputes the layout, both zoom modes rescale around the
     * pinch midpoint, and drag shifts by the pending offset.
     */
    public static final int MODE_FIT = 1;
    public static final int MODE_ZOOM_IN = 2;
    public static final int MODE_ZOOM_OUT = 3;
    public static final int MODE_DRAG = 4;


    private int mode;
    private int viewWidth;
    private int viewHeight;


    private float midX;
    private float midY;
    /**
     * On-screen size of the bitmap at the scale last drawn, used for centring and edge clamping.
     */
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * Pan offset waiting for the next drawDragged; it is reset to zero once applied.
     */
    private float dx;
    private float dy;
    /**
     * Left and top of the drawn bitmap in view pixels, kept across frames.
     */
    private float transX;
    private float transY;
    /**
     * scale is the current bitmap scale, scaleRatio is the factor of the last pinch step, and
     * minScale is the fit scale from drawFit and the lower bound for zoom.
     */
    private float scale;
    private float scaleRatio;
    private float minScale;


    /**
     * Pointer distance at the previous applied pinch step, so each move is compared with the last
     * step rather than with the gesture start.
     */
    private double lastSpacing;


    private Bitmap bitmap;
    private Matrix matrix = new Matrix();
    /**
     * A value of -1 in both marks no previous single-finger point, so the next move records one
     * and yields a zero delta.
     */
    private float lastX = -1;
    private float lastY = -1;

    /**
     * Straight-line distance between pointers 0 and 1; pointers 3 px and 4 px apart give 5.
     */
    private double spacing(MotionEvent event) {
        float x = Math.abs(event.getX(0) - event.getX(1));
        float y = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Renders any drawable into a new bitmap at its intrinsic size, with alpha only when the
     * drawable is not opaque. A drawable with no intrinsic size reports -1, which makes
     * createBitmap throw, so null is returned.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap=null;
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            System.out.println("Drawable\u8f6cBitmap");
            bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }catch (Exception ignore){

        }
        return bitmap;
    }
    /**
     * Only resets the mode; scale and translation are then set by drawFit on the next draw.
     */
    private void init() {
        mode = MODE_FIT;
    }

    /**
     * Draws at the current scale while keeping the pinch midpoint still. The new left edge is
     * transX*scaleRatio + midX*(1-scaleRatio): transX -100, midX 500 and ratio 1.2 give -220, and
     * the image point that was at x 500 stays there. On an axis where the last drawn size was
     * smaller than the view, the image is centred instead.
     */
    private void drawClamped(Canvas canvas) {
        float tempX, tempY;
        if (bitmap != null) {
            matrix.reset();
            matrix.postScale(scale, scale);
            float curW = bitmap.getWidth() * scale;
            float curH = bitmap.getHeight() * scale;
            if (bitmapWidth < viewWidth ){
                tempX = (viewWidth - curW) / 2;
            }else{
                tempX = transX * scaleRatio + midX * (1 - scaleRatio);
                // Clamps so that no gap opens at either edge. For example, a view 1000 wide, curW
                // 1500 and tempX -700 would leave 200 px blank on the right, so tempX becomes
                // -500.
                if (tempX > 0 ){
                    tempX = 0;
                }else if (viewWidth - tempX > curW ){
                    tempX = viewWidth - curW;
                }
            }
            if (bitmapHeight < viewHeight ){
                tempY = (viewHeight - curH) / 2;
            }else{
                tempY =  transY * scaleRatio + midY * (1 - scaleRatio);
                if (tempY > 0 ){
                    tempY = 0;
                }else if (viewHeight - tempY > curH ){
                    tempY = viewHeight - curH;
                }
            }

            matrix.postTranslate(tempX, tempY);
            transX = tempX;
            transY = tempY;
            // Stored so the next touch event and the next draw clamp against this frame's size.
            bitmapWidth = curW;
            bitmapHeight = curH;
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * Shifts by the pending offset at the current scale. The offset was already limited in
     * onTouchEvent, so nothing is clamped here, and it is zeroed so a redraw does not move the
     * image again.
     */
    private void drawDragged(Canvas canvas) {
        try {
            matrix.reset();
            float tempX = transX + dx;
            float tempY = transY + dy;
            matrix.postScale(scale, scale);
            matrix.postTranslate(tempX, tempY);
            transX = tempX;
            transY = tempY;
            dx = 0;
            dy = 0;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Midpoint of the first two pointers, which drawClamped keeps fixed while scaling.
     */
    private void updateMidpoint(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        midX = (x1 + x2) / 2;
        midY = (y1 + y2) / 2;
    }

    /**
     * Picks the smaller of the two view-to-bitmap ratios so the whole bitmap fits, then centres it
     * along the other axis. Example: 2000x1000 in a 1000x1000 view gives ratios 0.5 and 1, so 0.5
     * yields 1000x500 placed at y 250. Runs on every draw while in fit mode and sets both minScale
     * and scale.
     */
    private void drawFit(Canvas canvas){
        if (bitmap != null) {
            matrix.reset();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w > viewWidth || h > viewHeight ) {
                if (viewWidth / (w * 1.0f) < viewHeight / (h * 1.0f)) {
                    float ratio = viewWidth /  (w * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float tempY = (viewHeight - h * ratio ) / 2;
                    matrix.postTranslate(0 , tempY);
                    transX = 0;
                    transY = tempY;
                    minScale = ratio;
                    scale = ratio;
                } else {
                    float ratio = viewHeight / (h * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float tempX = (viewWidth - w * ratio) / 2;
                    matrix.postTranslate(tempX, 0);
                    transX = tempX;
                    transY = 0;
                    minScale = ratio;
                    scale = ratio;
                }
                bitmapWidth = w * minScale;
                bitmapHeight = h * minScale;
            } else {
                // The image fits in both directions, so it is scaled up along the axis with the
                // smaller ratio. Example: 500x250 in 1000x1000 gives ratios 2 and 4, so
                // ratio 2 gives 1000x500.
                if (viewWidth / (w * 1.0f) < viewHeight / (h * 1.0f)) {
                    float ratio = viewWidth / (w * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float tempY = (viewHeight - h * ratio) / 2;
                    matrix.postTranslate(0, tempY);
                    transX = 0;
                    transY = tempY;
                    minScale = ratio;
                    scale = ratio;
                } else {
                    float ratio = viewHeight / (h * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float tempX = (viewWidth - w * ratio) / 2;
                    matrix.postTranslate(tempX, 0);
                    transX = tempX;
                    transY = 0;
                    minScale = ratio;
                    scale = ratio;
                }
                bitmapWidth = w * minScale;
                bitmapHeight = h * minScale;
            }
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (mode) {
            case MODE_FIT:
                drawFit(canvas);
            default:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, matrix, null);
                }
                break;
            case MODE_ZOOM_IN:
            case MODE_ZOOM_OUT:
                drawClamped(canvas);
                break;
            case MODE_DRAG:
                drawDragged(canvas);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (minScale == scale) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // 单指事件
                if (event.getPointerCount() == 1) {
                    float x = event.getX();
                    float y = event.getY();
                    if ((lastX == -1) && (lastY == -1)) {
                        lastX = x;
                        lastY = y;
                    }
                    mode = MODE_DRAG;
                    dx = x - lastX;
                    dy = y - lastY;
                    // A drag along an axis is dropped if it would pull an edge inside the view.
                    // With a fitted 1000x500 image in a 1000x1000 view, transY is 250, so any dy
                    // fails one of the tests and vertical dragging is blocked.
                    if (transX + dx > 0)
                    {
                        dx = 0;
                    }
                    else if (viewWidth - (transX + dx) > bitmapWidth)
                    {
                        dx = 0;
                    }
                    if (transY + dy > 0)
                    {
                        dy = 0;
                    }
                    else if (viewHeight - (transY + dy) > bitmapHeight)
                    {
                        dy = 0;
                    }
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
                else if (event.getPointerCount() == 2) // 双指事件
                {
                    Log.e("ZoomImageView", "--- MotionEvent.ACTION_MOVE ---");
                    // Zooms by the ratio of the new pointer spacing to the previous one, only
                    // while below the 4x cap when spreading or above minScale when pinching, then
                    // clamps the result. Example: minScale 0.5, scale 1.8 and ratio 1.25 give
                    // 2.25, which is clamped to 2.0. lastSpacing advances only when a step is
                    // applied.
                    updateMidpoint(event);
                    double newSpacing = spacing(event);
                    if (newSpacing > lastSpacing) {
                        mode = MODE_ZOOM_IN;
                    } else {
                        mode = MODE_ZOOM_OUT;
                    }
                    if ((mode == MODE_ZOOM_IN && scale < minScale * 4) || (mode == MODE_ZOOM_OUT && scale > minScale)) {
                        scaleRatio = (float) (newSpacing / lastSpacing);
                        scale *= scaleRatio;
                        if (scale > minScale * 4) {
                            scale = minScale * 4;
                        } else if (scale < minScale) {
                            scale = minScale;
                        }
                        invalidate();
                        lastSpacing = newSpacing;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    Log.e("ZoomImageView", "--- MotionEvent.ACTION_POINTER_DOWN ---");
                    // Sets the spacing baseline for the first pinch move when the second finger
                    // lands.
                    lastSpacing = spacing(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like an up.
            case MotionEvent.ACTION_CANCEL:
                lastX = -1;
                lastY = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag reference is reset, so the remaining
                // finger's next move does not jump by the distance between the fingers.
                if (event.getPointerCount() == 2) {
                    lastX = -1;
                    lastY = -1;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /* 覆写以下方法适配缩放 */
    @Override
    public void setBackground(android.graphics.drawable.Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundDrawable(android.graphics.drawable.Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm) {
        // Does not pass the bitmap to ImageView. It keeps the bitmap for onDraw and resets to fit
        // mode, so each new image starts unzoomed.
        bitmap = bm;
        init();
        invalidate();
        postInvalidate();
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        try {
            // A BitmapDrawable is used directly. Any other drawable, or null, makes this line
            // throw and falls back to rendering the drawable, which yields null for a null
            // drawable.
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }catch (Exception ignore){
            bitmap = drawableToBitmap(drawable);
        }
        init();
        invalidate();
        postInvalidate();
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
    }


    /**
     * Every constructor starts in fit mode.
     */
    public ZoomImageView(Context context) {
        super(context);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}

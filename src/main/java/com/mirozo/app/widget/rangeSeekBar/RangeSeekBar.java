/*
 * Seek bar with one thumb (rsb_mode 1) or two thumbs picking a range (rsb_mode 2) between rsb_min
 * and rsb_max, the two at least rsb_range_interval apart. Reports changes to an
 * OnRangeChangedListener. Subclasses can lay it along the vertical axis.
 */
package com.mirozo.app.widget.rangeSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mirozo.app.R;

/**
 * Keeps each thumb as a value in leftValue and rightValue and turns values into pixels with
 * valueToPos, along an axis as long as the view's width, or its height when vertical. onTouchEvent
 * does the reverse: it turns a touch into a value clamped to min..max, moves the thumb that
 * ACTION_DOWN picked, and tells the listener when a drag starts, changes and stops. For a vertical
 * bar, onDraw turns the canvas, so the same horizontal drawing code serves all three orientations,
 * and touchPos maps touches the same way.
 */
public class RangeSeekBar extends View {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_RANGE = 2;
    protected static final int HORIZONTAL = 0;
    protected static final int VERTICAL_LEFT = 1;
    protected static final int VERTICAL_RIGHT = 2;

    /**
     * Protected so a subclass can change it after this constructor has run; measuring, drawing and
     * touch handling all read it again on every call.
     */
    protected int orientation = HORIZONTAL;
    private int mode;
    private float min;
    private float max;
    /**
     * Smallest gap kept between leftValue and rightValue, enforced only while dragging in range
     * mode.
     */
    private float interval;
    /**
     * In single mode this is the only value that moves; rightValue stays at max.
     */
    private float leftValue;
    private float rightValue;
    private int progressColor;
    private int defaultColor;
    private float progressHeight;
    private float thumbSize;
    /**
     * Chosen on ACTION_DOWN and kept until the finger lifts, so the thumbs never swap roles during
     * a drag.
     */
    private boolean trackingLeft;
    /**
     * Set only by ACTION_DOWN, so MOVE and UP events with no DOWN before them change nothing.
     */
    private boolean tracking;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp in pixels, used to scale the default 2 dp line and 26 dp thumb to the screen.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        mode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, MODE_RANGE);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        interval = a.getFloat(R.styleable.RangeSeekBar_rsb_range_interval, 0);
        progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFF4BD962);
        defaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFD7D7D7);
        progressHeight = a.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, 2 * dp);
        thumbSize = a.getDimension(R.styleable.RangeSeekBar_rsb_thumb_size, 26 * dp);
        orientation = a.getInt(R.styleable.RangeSeekBar_rsb_orientation, orientation);
        a.recycle();
        // Both thumbs start at the ends, so the whole range is selected at first.
        leftValue = min;
        rightValue = max;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private boolean vertical() {
        return orientation == VERTICAL_LEFT || orientation == VERTICAL_RIGHT;
    }

    /** Length along the bar's axis. */
    private float length() {
        return vertical() ? getHeight() : getWidth();
    }

    /**
     * Keeps a thumb's centre at least one radius from each end. Example: length 300, thumb 26 (r
     * 13), range 0..100, value 50 gives 13 + 274 × 0.5 = 150.
     */
    private float valueToPos(float value) {
        float r = thumbSize / 2;
        return r + (length() - thumbSize) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Across the axis the view wraps the thicker of thumb and line plus padding; along the
        // axis it takes the size from the spec.
        int thickness = (int) Math.max(thumbSize, progressHeight);
        if (vertical()) {
            setMeasuredDimension(resolveSize(thickness + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec));
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    resolveSize(thickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Drawn as a horizontal bar; a vertical one turns the canvas so min is at the bottom (left) or top (right).
        if (orientation == VERTICAL_LEFT) {
            // After these two steps a bar point (x, y) lands on screen at (y, height − x), so bar
            // x 0 is the bottom edge and the bar's thickness runs across the width.
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else if (orientation == VERTICAL_RIGHT) {
            // Here a bar point (x, y) lands at (width − y, x), so bar x 0 is the top edge;
            // touchPos uses the raw y to match.
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        float len = length();
        // The centre line across the bar comes from the width when vertical, because the canvas is
        // turned.
        float cy = (vertical() ? getWidth() : getHeight()) / 2f;
        float r = thumbSize / 2;
        float half = progressHeight / 2;
        paint.setColor(defaultColor);
        // Grey track from the first thumb-centre limit to the last, with ends rounded by half the
        // line height.
        canvas.drawRoundRect(new RectF(r, cy - half, len - r, cy + half), half, half, paint);
        // Single mode fills from the start to its thumb; range mode fills only between the two
        // thumbs.
        float start = mode == MODE_SINGLE ? r : valueToPos(leftValue);
        float end = valueToPos(mode == MODE_SINGLE ? leftValue : rightValue);
        paint.setColor(progressColor);
        canvas.drawRect(start, cy - half, end, cy + half, paint);
        drawThumb(canvas, valueToPos(leftValue), cy, r);
        if (mode == MODE_RANGE) {
            drawThumb(canvas, valueToPos(rightValue), cy, r);
        }
        canvas.restore();
    }

    private void drawThumb(Canvas canvas, float cx, float cy, float r) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        // Outlines the white thumb in the track colour, then sets the shared paint back to FILL so
        // the next bar and thumb fills are drawn filled.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(defaultColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private float touchPos(MotionEvent event) {
        if (orientation == VERTICAL_LEFT) {
            // Mirrors y so a touch at the bottom edge is position 0, matching the rotation in
            // onDraw.
            return getHeight() - event.getY();
        }
        return orientation == VERTICAL_RIGHT ? event.getY() : event.getX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float pos = touchPos(event);
        // Inverse of valueToPos. With length 300 and thumb 26, pos 150 gives (150 − 13) / 274 ×
        // 100 = 50.
        float value = min + (pos - thumbSize / 2) / (length() - thumbSize) * (max - min);
        // Touches in the end margins or outside the view give min or max.
        value = Math.max(min, Math.min(max, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the touch, and the left one on a tie; single mode always
                // moves the left thumb.
                trackingLeft = mode == MODE_SINGLE
                        || Math.abs(pos - valueToPos(leftValue)) <= Math.abs(pos - valueToPos(rightValue));
                tracking = true;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, trackingLeft);
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    break;
                }
                if (trackingLeft) {
                    // In range mode the left thumb stops interval short of the right one: with
                    // right 60 and interval 10, a touch at 70 sets left to 50.
                    leftValue = mode == MODE_SINGLE ? value : Math.min(value, rightValue - interval);
                } else {
                    // The right thumb is kept at least interval above the left one.
                    rightValue = Math.max(value, leftValue + interval);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, leftValue, rightValue, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the stop only for a drag that began here, so a stray UP or CANCEL is
                // ignored.
                if (tracking) {
                    tracking = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, trackingLeft);
                    }
                }
                break;
        }
        // Returning true while enabled keeps the later MOVE and UP events of the gesture coming
        // here.
        return true;
    }
}

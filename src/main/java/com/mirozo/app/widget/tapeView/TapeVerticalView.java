/*
 * A vertical ruler picker. It paints a background, ticks spaced gapWidth apart with a longer
 * labeled tick every perCount ticks, and a triangle marker at the vertical center. The selected
 * value maps to a pixel offset, and ticks are laid out from middle minus offset, so changing
 * offset scrolls the tape. While dragging, validateValue adds each finger delta to offset and
 * reports the value. On release, smoothMoveToCalibration snaps to the nearest tick, and
 * calculateVelocity may start a Scroller fling that computeScroll feeds back through the same two
 * methods. per is stored multiplied by 10, and calculateAttr must run after min, max, value or per
 * change so that offset, maxOffset and the tick count stay in step.
 */
package com.mirozo.app.widget.tapeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.mirozo.app.R;

public class TapeVerticalView extends View {
    /**
     * In DIRECTION_LEFT, ticks and the triangle hug the right edge with labels to their left;
     * otherwise they hug the left edge with labels to their right.
     */
    private static final int DIRECTION_LEFT = 0;
    private static final int DIRECTION_RIGHT = 1;

    /* Attrs */
    private int bgColor = Color.parseColor("#FBE40C");
    private int calibrationColor = Color.WHITE;
    private int textColor = Color.WHITE;
    private int triangleColor = Color.WHITE;
    private float textSize = 14;
    private float maxStringWith = 0;
    private float textMarginTop = 5;
    private float direction = DIRECTION_LEFT;
    private float calibrationWidth = 1;
    private float calibrationShort = 20;
    private float calibrationLong = 35;
    private float triangleHeight = 18;
    private float minValue = 0;//最小值
    private float maxValue = 100;//最大值
    private float value = 0;//当前值
    /**
     * After initAttrs or setValue, per holds the step multiplied by 10; every conversion to a
     * value divides by 10 again.
     */
    private float per = 1;//每一格的值
    private int perCount = 10;//多少格带数字显示
    private float gapWidth = 10;//每一格之间的间隔

    /**
     * offset is the pixel distance the minimum tick sits above the middle line, kept within 0 to
     * maxOffset; the tick at the middle is the selected value.
     */
    private float offset;
    private float maxOffset;
    private int viewWidth;
    private int viewHeight;
    private int middle;
    private int totalCalibration;

    private Paint paint;
    /**
     * lastY is the last finger or scroller y, and dy is the pending change to add to offset.
     */
    private float lastY;
    private float dy;
    private static final String TAG = "TapeView";
    //Touch
    private float minFlingVelocity;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private OnValueChangeListener onValueChangeListener;

    private Context mContext;

    public TapeVerticalView(Context context) {
        this(context, null);
    }

    public TapeVerticalView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttrs(context, attrs);
        // initAttrs must run first so that init sizes the paint with the attribute text size and
        // calculateAttr derives offsets from the final values.
        init(context);
        calculateAttr();
    }

    public TapeVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        // The wider of the min and max labels, in their String.valueOf form, sets the width
        // onMeasure asks for.
        maxStringWith = DisplayUtil.getTextMaxWidth(paint,String.valueOf(maxValue),String.valueOf(minValue));
    }

    private void calculateAttr() {
        verifyValues(minValue, value, maxValue);
        // With min 0, value 25, per stored as 10 and gapWidth 10, offset is 250. With max 100,
        // maxOffset is 1000 and there are 101 ticks, counting both ends.
        offset = ((value - minValue) * 10) / per * gapWidth;
        maxOffset = ((maxValue - minValue) * 10) / per * gapWidth;
        totalCalibration = (int) (((maxValue - minValue) * 10) / per + 1);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TapeVerticalView);
        bgColor = typedArray.getColor(R.styleable.TapeVerticalView_tvv_bgColor, bgColor);
        calibrationColor = typedArray.getColor(R.styleable.TapeVerticalView_tvv_calibrationColor, calibrationColor);
        calibrationWidth = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_calibrationWidth, DisplayUtil.dp2px(calibrationWidth, context));
        calibrationLong = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_calibrationLong, DisplayUtil.dp2px(calibrationLong, context));
        calibrationShort = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_calibrationShort, DisplayUtil.dp2px(calibrationShort, context));
        triangleColor = typedArray.getColor(R.styleable.TapeVerticalView_tvv_triangleColor, triangleColor);
        triangleHeight = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_triangleHeight, DisplayUtil.dp2px(triangleHeight, context));
        textMarginTop = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_textMarginTop, DisplayUtil.dp2px(textMarginTop, context));
        direction = typedArray.getInt(R.styleable.TapeVerticalView_tvv_direction, DIRECTION_LEFT);
        textColor = typedArray.getColor(R.styleable.TapeVerticalView_tvv_textColor, textColor);
        textSize = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_textSize, DisplayUtil.sp2px(textSize, context));
        // The step from XML is scaled by 10 here to match setValue and every division by 10 later.
        per = typedArray.getFloat(R.styleable.TapeVerticalView_tvv_per, per) * 10;
        perCount = typedArray.getInt(R.styleable.TapeVerticalView_tvv_perCount, perCount);
        gapWidth = typedArray.getDimension(R.styleable.TapeVerticalView_tvv_gapWidth, DisplayUtil.dp2px(gapWidth, context));
        minValue = typedArray.getFloat(R.styleable.TapeVerticalView_tvv_minValue, minValue);
        maxValue = typedArray.getFloat(R.styleable.TapeVerticalView_tvv_maxValue, maxValue);
        value = typedArray.getFloat(R.styleable.TapeVerticalView_tvv_value, value);
        typedArray.recycle();
    }

    /**
     * update data
     * @param value the default current value
     * @param minValue min value
     * @param maxValue max value
     * @param per per gap value
     * @param perCount a number that gap count. eg, perCount = 10, that's mean 10 gap of calibration will shown a number
     */
    public void setValue(float value, float minValue, float maxValue, float per, int perCount) {
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // The label width is remeasured with the paint's current text size because min and max may
        // have changed.
        this.maxStringWith = DisplayUtil.getTextMaxWidth(paint, String.valueOf(maxValue), String.valueOf(minValue));
        this.per = per * 10;
        this.perCount = perCount;
        calculateAttr();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("gfgsfaerhndf",maxStringWith+"");
        // The wanted width is widest label plus margin plus long tick, but it is applied only
        // under AT_MOST. The height always comes from the spec size, and middle, half of it,
        // anchors the tick layout.
        viewWidth = (int) (maxStringWith + textMarginTop + calibrationLong);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        middle = viewHeight/2;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background first, then ticks, then the triangle, so the marker stays on top.
        canvas.drawColor(bgColor);
        drawCalibration(canvas);
        drawTriangle(canvas);
    }

    private void drawTriangle(Canvas canvas) {
        paint.setColor(triangleColor);
        Path path = new Path();
        if (direction == DIRECTION_LEFT) {
            // The triangle points inward from the edge at the vertical center. It is
            // triangleHeight tall and half that deep, marking the selected tick.
            path.moveTo(getWidth(), getHeight() / 2 - triangleHeight / 2);
            path.lineTo(getWidth() - triangleHeight / 2, getHeight() / 2);
            path.lineTo(getWidth(), getHeight() / 2 + triangleHeight / 2);
        } else {
            path.moveTo(0, getHeight() / 2 - triangleHeight / 2);
            path.lineTo(triangleHeight / 2, getHeight() / 2);
            path.lineTo(0, getHeight() / 2 + triangleHeight / 2);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawCalibration(Canvas canvas) {
        int compensation = 0;
        // When the minimum tick sits above the top edge, compensation skips the whole gaps that
        // lie above it. For example, middle 300, offset 1000 and gap 10 give -700, so the drawing
        // starts at index 70 with y 0.
        int aboveZeroCalibrations = (int) (middle - offset);
        if (aboveZeroCalibrations < 0) {
            compensation = (int) (-aboveZeroCalibrations / gapWidth);
        }
        float y = middle - offset + compensation * gapWidth;
        int index = compensation;

        // The loop ends after the last tick or once y passes ten times the view height.
        while (y < viewHeight * 10) {
            if (index < totalCalibration) {
                // A tick whose y is exactly 0 is passed over without drawing.
                if (y == 0) {
                    y = (middle - offset) + (++index * gapWidth);
                    continue;
                }

                float calibrationLength = calibrationShort;
                // Counting from the minimum at index 0, every perCount-th tick is long, drawn with
                // a doubled stroke, and labeled.
                if ((index) % perCount == 0) {
                    paint.setStrokeWidth(2 * calibrationWidth);

                    calibrationLength = calibrationLong;
                    String valueString;
                    // The label is min + index * per / 10, with a trailing ".0" removed; for
                    // example, min 0, per stored as 10 and index 20 give "20".
                    valueString = String.valueOf(minValue + (index) * per / 10);
                    if (valueString.endsWith(".0"))
                        valueString = valueString.substring(0, valueString.length() - 2);
                    paint.setColor(textColor);
                    if (direction == DIRECTION_LEFT) {
                        paint.setTextAlign(Paint.Align.RIGHT);
                        // Half of measureHeight centers the text on the tick. The x value equals
                        // getWidth() - textMarginTop - calibrationLong, so right-aligned labels
                        // end textMarginTop short of a long tick.
                        canvas.drawText(valueString, (getWidth() - viewWidth + maxStringWith), y + DisplayUtil.measureHeight(paint) / 2, paint);
                    } else {
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(valueString, calibrationLong + textMarginTop, y + DisplayUtil.measureHeight(paint) / 2, paint);
                    }
                } else {
                    paint.setStrokeWidth(calibrationWidth);
                }

                paint.setColor(calibrationColor);
                if (direction == DIRECTION_LEFT) {
                    canvas.drawLine(getWidth() - calibrationLength, y, getWidth(), y, paint);
                } else {
                    canvas.drawLine(0, y, calibrationLength, y, paint);
                }

                // Each y is recomputed from the index rather than accumulated, so rounding does
                // not build up across ticks.
                y = (middle - offset) + (++index * gapWidth);
            } else {
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created lazily and fed every event, so the release velocity reflects the
        // whole gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling so that the finger takes over from the
                // scroller.
                scroller.forceFinished(true);
                lastY = y;
                dy = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onTouchEvent: " + y);
                // Moving the finger up gives a positive dy, which raises offset and brings higher
                // values to the middle.
                dy = (lastY - y);
                validateValue();
                break;
            case MotionEvent.ACTION_UP:
                // UP has no break and falls into default. It returns false and skips the lastY
                // update; smoothMoveToCalibration has already set lastY to 0.
                dy = (lastY - y);
                smoothMoveToCalibration();
                calculateVelocity();
                default:
                    return false;
        }

        // Storing lastY after each MOVE keeps the next dy incremental rather than measured from
        // the touch-down point.
        lastY = y;
        return true;
    }

    private void smoothMoveToCalibration() {
        offset += dy;
        if (offset < 0) {
            offset = 0;
        } else if (offset > maxOffset) {
            offset = maxOffset;
        }
        // lastY is reset to 0 because the fling starts at scroller y 0, so computeScroll deltas
        // are measured from the same origin.
        lastY = dy = 0;
        // Rounding the offset snaps to the nearest tick: offset 253 with gap 10 rounds to 25,
        // giving value 25 when per is stored as 10, and offset is rebuilt as 250.
        float currentValue = minValue + per * (Math.round(Math.abs(offset) / gapWidth)) / 10;
        value = currentValue;
        offset = ((value - minValue) * 10) / per * gapWidth;
        if (onValueChangeListener != null) {
            onValueChangeListener.onChange(currentValue);
        }
        postInvalidate();
    }

    private void calculateVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        float yVelocity = velocityTracker.getYVelocity();
        Log.d(TAG, "xVelocity: " + yVelocity);
        // Velocity is in pixels per second because of computeCurrentVelocity(1000), and a fling
        // starts only above the system minimum. The scroller is unbounded; validateValue clamps
        // the range and stops it at either end.
        if (Math.abs(yVelocity) > minFlingVelocity) {
            scroller.fling(0, 0, 0, (int) yVelocity, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            invalidate();
        }
    }
    private void validateValue() {
        // The offset is clamped and a fling is halted at either end. The reported value is rounded
        // to a tick, but the offset is left unrounded so the tape follows the finger smoothly.
        offset += dy;
        if (offset < 0) {
            offset = 0;
            dy = 0;
            scroller.forceFinished(true);
        } else if (offset > maxOffset) {
            offset = maxOffset;
            dy = 0;
            scroller.forceFinished(true);
        }

        float currentValue = minValue + per * (Math.round(Math.abs(offset) / gapWidth)) / 10;
        value = currentValue;
        // The listener fires on every move step, even when the rounded value is unchanged.
        if (onValueChangeListener != null) {
            onValueChangeListener.onChange(currentValue);
        }
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs during drawing. While the fling lasts, each scroller y delta passes
        // through validateValue, whose postInvalidate drives the next frame; at the final position
        // the tape snaps to a tick.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrY() == scroller.getFinalY()) {
                dy = (lastY - scroller.getCurrY());
                smoothMoveToCalibration();
            } else {
                int currentY = scroller.getCurrY();
                dy = (lastY - currentY);
                validateValue();
                lastY = currentY;
            }
        }
    }

    private void verifyValues(float min, float current, float max) {
        // When min exceeds max, only minValue changes; the range checks below still compare
        // against the passed min and max.
        if (min > max) {
            minValue = max;
        }
        if (current < min) {
            value = min;
        }
        if (current > max) {
            value = max;
        }
    }

    public float getValue() {
        return value;
    }

    /*****************************************************+ Listeners *********************************************************/

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * onChange receives the value, in the caller's units, after each drag or fling step and after
     * each snap.
     */
    public interface OnValueChangeListener {
        void onChange(float value);
    }
}

/*
 * Draws a ring arc that starts at twelve o'clock and sweeps clockwise through a fraction of a full
 * circle, with optional text in the centre. setData turns the fraction into a sweep angle. It then
 * either redraws at once or runs a one-second animator that grows the drawn angle from zero.
 * onMeasure forces a square size, and onSizeChanged stores the size and radius that onDraw uses
 * for the arc bounds and the text position.
 */
package com.mirozo.app.widget.statisticalView.percentage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;

/**
 * 占比圆饼
 */
public class PercentageView extends View {

    private float width = 400;
    private float height = 400;
    /**
     * Used as the centre coordinate for the text; onSizeChanged sets it to half the new width.
     */
    private float radius = width / 2;
    private Paint textPaint = new Paint();
    private Paint arcPaint = new Paint();
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 22;
    private int dataStrokeColor = Color.BLACK;
    private float dataStrokeWidth = 15;
    private boolean useAnim = false;
    private String centerText = "";
    private float scale = 0;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 points straight up.
     */
    private float startAngle = -90f;
    /**
     * Starts at 0 because scale is still 0 when this initialiser runs.
     */
    private float maxSweepAngle = 360 * scale;
    private float nowSweepAngle = 0;


    private void testData() {
        this.scale = 0.7f;
        this.maxSweepAngle = 360 * scale;
        this.nowSweepAngle = 0;
        centerText = "70%";
    }

    public PercentageView(Context context) {
        this(context, null);
    }

    public PercentageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentageView, defStyleAttr, 0);
        if (a != null) {
            // getDimension gives float pixels, so the fallbacks 22 and 15 are raw pixels.
            centerTextSize = a.getDimension(R.styleable.PercentageView_percentageView_centerTextSize, 22);
            centerTextColor = a.getColor(R.styleable.PercentageView_percentageView_centerTextColor, Color.BLACK);
            dataStrokeWidth = a.getDimension(R.styleable.PercentageView_percentageView_dataStrokeWidth, 15);
            dataStrokeColor = a.getColor(R.styleable.PercentageView_percentageView_dataStrokeColor, Color.BLACK);
            a.recycle();
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(centerTextSize);
        textPaint.setColor(centerTextColor);

        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dataStrokeWidth);
        arcPaint.setColor(dataStrokeColor);
        // Round caps extend each end of the arc by half the stroke width.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 设置数据
     *
     * @param scale      数据值
     * @param useAnim    是否使用动画
     */
    public void setData(float scale, boolean useAnim) {
        this.useAnim = useAnim;
        this.scale = scale;
        // For example scale 0.7 gives 252 degrees; the value is not clamped, and 1 gives a full
        // ring.
        this.maxSweepAngle = 360 * scale;
        if (useAnim) {
            // Counts from 0 to 1000 over one second; each update sets nowSweepAngle to that share
            // of maxSweepAngle and redraws, so 500 gives 126 degrees when scale is 0.7.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    nowSweepAngle = maxSweepAngle * value / 1000f;
                    invalidate();
                }
            });
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        } else {
            invalidate();
        }
    }

    /**
     * 设置数据
     *
     * @param scale      数据值
     * @param centerText 字符串
     * @param useAnim    是否使用动画
     */
    public void setData(float scale, String centerText, boolean useAnim) {
        // The text is stored before delegating so that the redraw triggered there already shows
        // it.
        this.centerText = centerText;
        setData(scale, useAnim);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is taken from the width spec, which makes the view square; super's result is
        // replaced and the height spec is not used.
        int s = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(s, s);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        this.radius = width / 2;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds are inset by half the stroke so the ring stays inside the view; width 200 and
        // stroke 15 give bounds from 7.5 to 192.5.
        RectF rectF = new RectF(arcPaint.getStrokeWidth() / 2, arcPaint.getStrokeWidth() / 2, width - arcPaint.getStrokeWidth() / 2, height - arcPaint.getStrokeWidth() / 2);
        if (useAnim) {
            canvas.drawArc(rectF, startAngle, nowSweepAngle, false, arcPaint);
        } else {
            canvas.drawArc(rectF, startAngle, maxSweepAngle, false, arcPaint);
        }

        if (!TextUtils.isEmpty(centerText)) {
            // Ascent is negative and descent positive, so half the magnitude of their sum moves
            // the baseline down to centre the glyphs; ascent -20 and descent 5 give 7.5.
            canvas.drawText(centerText, radius, radius + Math.abs(textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

}

/*
 * Draws a horizontal progress bar made of a rounded outlined track, a rounded filled bar inside it
 * whose length follows current/max progress, and a text label centred under the end of the filled
 * part. The constructor reads size, range, colours and text size from XML attributes and then
 * builds the three paints. The text height measured while building the paints feeds both onMeasure
 * and the label's baseline. Each onDraw recomputes every rectangle from padding, bar size and
 * current progress, so the setters only store a value and call invalidate.
 */
package com.mirozo.app.widget.CustomProgressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

public class CampaignProgressBar extends View {
    private Paint mUnreachedBarPaint, mReachedBarPaint, mTextPaint;//创建画笔
    /**
     * Besides being the outline width, this value is the inset of the filled bar on every side so
     * the fill sits inside the outline.
     */
    private float mUnreachedBarStrokeWith = 3;//未完成部分小矩形的边线宽度
    private int mUnreachedBarColor, mReachedBarColor;//未完成进度条的颜色和已完成进度条的颜色
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);//未完成进度的矩形
    private float mUnreachedRectFRadiusX, mUnreachedRectFRadiusY;//未完成进度条的矩形四角弧度
    private RectF mReachedRectF = new RectF(0, 0, 0, 0);//已完成进度的矩形
    private float mReachedRectFRadiusX, mReachedRectFRadiusY;//已完成进度条的矩形四角弧度
    /**
     * progressState is the x at which the label is centred, always equal to the right edge of the
     * filled bar.
     */
    private float progressState, progressTextY;//当前进度的x位置和文字y位置
    private int mMaxProgress;//设置最大进度
    private int mMinProgress;//设置最小进度
    private int mCurrentProgress;//当前进度
    private int mTextColor;//进度文字颜色
    private float mTextSize;//进度文字大小
    private float mBarWidth, mBarHeight;//进度条宽度和高度
    /**
     * Pixel height of the bounds of progressText, measured once in initializePainters.
     */
    private int textHeight;
    private String progressText = "0";
    /**
     * Gap in pixels between the bar bottom and the label baseline, also counted in the measured
     * height.
     */
    private int textPadding = 5;

    public CampaignProgressBar(Context context) {
        this(context, null);
    }

    public CampaignProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Unset attributes fall back to a 10px high, 100px wide bar, range 0..100, progress 0,
        // transparent colours and 10px text.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CampaignProgressBar, defStyleAttr, 0);
        if (typedArray != null) {
            mBarHeight = typedArray.getDimensionPixelSize(R.styleable.CampaignProgressBar_progressHeight, 10);
            mBarWidth = typedArray.getDimensionPixelSize(R.styleable.CampaignProgressBar_progressWidth, 100);
            mMaxProgress = typedArray.getInt(R.styleable.CampaignProgressBar_maxProgress, 100);
            mMinProgress = typedArray.getInt(R.styleable.CampaignProgressBar_minProgress, 0);
            mCurrentProgress = typedArray.getInt(R.styleable.CampaignProgressBar_progress, 0);
            mUnreachedBarColor = typedArray.getColor(R.styleable.CampaignProgressBar_progressStrokeColor, Color.TRANSPARENT);
            mReachedBarColor = typedArray.getColor(R.styleable.CampaignProgressBar_progressColor, Color.TRANSPARENT);
            mTextColor = typedArray.getColor(R.styleable.CampaignProgressBar_progressTextColor, Color.TRANSPARENT);
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.CampaignProgressBar_progressTextSize, 10);
            typedArray.recycle();
        }
        // Must run after the attributes are read, because the paints take their colours and text
        // size from these fields.
        initializePainters();
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored and the old progress stays; with max 100,
        // setProgress(150) changes nothing.
        if (progress <= getMaxProgress() && progress >= 0) {
            this.mCurrentProgress = progress;
            invalidate();
        }
    }

    private void initializePainters() {
        mUnreachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnreachedBarPaint.setColor(mUnreachedBarColor);
        mUnreachedBarPaint.setStyle(Paint.Style.STROKE);
        mUnreachedBarPaint.setStrokeWidth(mUnreachedBarStrokeWith);

        mReachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedBarPaint.setColor(mReachedBarColor);
        mReachedBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // FILL_AND_STROKE with the same width makes the fill reach half a stroke beyond its
        // rectangle on each side.
        mReachedBarPaint.setStrokeWidth(mUnreachedBarStrokeWith);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        Rect rect = new Rect();
        // Measured on the string held at construction time with the final text size.
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), rect);
        textHeight = rect.height();
    }

    public void setMaxProgress(int maxProgress) {
        // Non-positive values are rejected, which keeps the divisor used for the filled width
        // above zero when set through here.
        if (maxProgress > 0) {
            this.mMaxProgress = maxProgress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        // The measure specs are not used: width is bar width plus horizontal padding, height is
        // bar height + textHeight + textPadding + vertical padding, e.g. 100px wide with no
        // padding.
        int resultWidth = (int) (mBarWidth + getPaddingLeft() + getPaddingRight());
        int resultHeight = (int) (mBarHeight + textHeight + textPadding + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resultWidth, resultHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        calculateDrawRectFWithoutProgressText();
        if (mUnreachedBarPaint != null) {
            canvas.drawRoundRect(mUnreachedRectF,mUnreachedRectFRadiusX,mUnreachedRectFRadiusY, mUnreachedBarPaint);
        }
        if (mUnreachedBarPaint != null) {
            canvas.drawRoundRect(mReachedRectF,mReachedRectFRadiusX,mReachedRectFRadiusY, mReachedBarPaint);
        }
        if (mTextPaint != null) {
            progressText = String.valueOf(mCurrentProgress);
            canvas.drawText(progressText, progressState, progressTextY, mTextPaint);
        }
    }

    private void calculateDrawRectFWithoutProgressText() {
        this.mUnreachedRectF.left = getPaddingLeft();
        this.mUnreachedRectF.right = this.mUnreachedRectF.left + mBarWidth;
        this.mUnreachedRectF.top = getPaddingTop();
        this.mUnreachedRectF.bottom = this.mUnreachedRectF.top + mBarHeight;
        // Half the bar height gives fully round ends, e.g. a 10px bar gets radius 5.
        mUnreachedRectFRadiusX = mUnreachedRectFRadiusY = (this.mUnreachedRectF.bottom - this.mUnreachedRectF.top) / 2;

        this.mReachedRectF.left = this.mUnreachedRectF.left + mUnreachedBarStrokeWith;
        // The usable width is the bar minus both strokes, scaled by progress/max; float
        // multiplication happens before the division, so nothing is truncated. Example: width 100,
        // stroke 3, progress 40 of 100, no padding: 3 + 94 * 40 / 100 = 40.6.
        this.mReachedRectF.right = this.mUnreachedRectF.left + mUnreachedBarStrokeWith + (mBarWidth - mUnreachedBarStrokeWith * 2) * mCurrentProgress / mMaxProgress;
        this.mReachedRectF.top = this.mUnreachedRectF.top + mUnreachedBarStrokeWith;
        this.mReachedRectF.bottom = this.mUnreachedRectF.bottom - mUnreachedBarStrokeWith;
        // Inner radius is the outer radius minus the stroke, e.g. 5 - 3 = 2.
        mReachedRectFRadiusX = mReachedRectFRadiusY = (this.mUnreachedRectF.bottom - this.mUnreachedRectF.top) / 2 - mUnreachedBarStrokeWith;


        progressState = this.mReachedRectF.right;
        // The label baseline sits textHeight + textPadding below the bar; with centre alignment
        // the text is centred on progressState.
        progressTextY = this.mUnreachedRectF.bottom + textHeight + textPadding;
        // Logs both rectangles on every draw.
        MyUtil.DLog("asdadvcff", this.mUnreachedRectF.left +"  "+ this.mUnreachedRectF.right  +"  "+ this.mUnreachedRectF.top +"  "+
                this.mUnreachedRectF.bottom +"  "+ mUnreachedBarPaint.getStrokeWidth());
        MyUtil.DLog("asdadvcff", "left:" + this.mReachedRectF.left + "  right:" + this.mReachedRectF.right +
                "  top:" + this.mReachedRectF.top + "  bottom:" + this.mReachedRectF.bottom);
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgress() {
        return mCurrentProgress;
    }
}

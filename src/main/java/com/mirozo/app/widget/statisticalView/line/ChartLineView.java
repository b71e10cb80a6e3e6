/*
 * Draws a line chart of ChartLineDataBean points: an L-shaped axis, a gradient-filled area under
 * the line, ring markers with value labels, an x label under each point, a title above the y axis
 * and another at the bottom right. setData replaces the titles and the list, then requests a
 * redraw. On every onDraw the margins are worked out again from the current text metrics and the
 * size kept by onMeasure. Points are spaced evenly across the width and placed vertically by each
 * bean's scale.
 */
package com.mirozo.app.widget.statisticalView.line;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class ChartLineView extends View {
    /**
     * Default size, used unless onMeasure receives an EXACTLY spec for that side.
     */
    private float width = 400;
    private float height = 400;
    /**
     * Plot margins; onDraw recomputes all five on every draw, so these starting values are always
     * replaced.
     */
    private float lineTop = 50;
    private float lineLeft = 40;
    private float lineBottom = 60;
    private float dataTop = 30;
    private float dataRight = 30;

    private Paint titleTextPaint = new Paint();
    private Paint xTextPaint = new Paint();
    private Paint dataTextPaint = new Paint();
    private Paint xyStrokePaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint circlePaint2 = new Paint();
    private Paint dataStrokePaint = new Paint();
    private Paint dataShaderPaint = new Paint();

    private int textColor = Color.BLACK;
    private int titleTextSize = 22;
    private int xTextSize = 18;
    private int dataTextSize = 15;
    private int xyStrokeColor = Color.BLACK;
    private int xyStrokeWidth = 2;
    private int shaderStartColor = Color.RED;
    private int shaderStopColor = Color.TRANSPARENT;
    private int dataStrokeColor = Color.BLACK;
    private int dataStrokeWidth = 3;
    private int circleRadius = 5;

    private String titleTopText = "总环数";
    private String titleBottomText = "近五天数据";

    /**
     * Drawn left to right in list order; setData stores the caller's list itself, so later changes
     * to it appear on the next redraw.
     */
    private List<ChartLineDataBean> dataList = new ArrayList<>();

    /**
     * Fills the list with five sample points at 80, 77, 22, 55 and 33 out of 100.
     */
    private void testData() {
        ChartLineDataBean bean1 = new ChartLineDataBean(new BigDecimal(80), new BigDecimal(100), "04-19");
        dataList.add(bean1);
        ChartLineDataBean bean2 = new ChartLineDataBean(new BigDecimal(77), new BigDecimal(100), "04-20");
        dataList.add(bean2);
        ChartLineDataBean bean3 = new ChartLineDataBean(new BigDecimal(22), new BigDecimal(100), "04-21");
        dataList.add(bean3);
        ChartLineDataBean bean4 = new ChartLineDataBean(new BigDecimal(55), new BigDecimal(100), "04-22");
        dataList.add(bean4);
        ChartLineDataBean bean5 = new ChartLineDataBean(new BigDecimal(33), new BigDecimal(100), "04-23");
        dataList.add(bean5);
    }

    public ChartLineView(Context context) {
        this(context, null);
    }

    public ChartLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutDimension gives whole pixels, so the size fallbacks such as 22 or 5 are raw
        // pixels.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartLineView, defStyleAttr, 0);
        if (a != null) {
            textColor = a.getColor(R.styleable.ChartLineView_chartLineView_textColor, Color.BLACK);
            titleTextSize = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_titleTextSize, 22);
            xTextSize = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_xTextSize, 18);
            dataTextSize = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_dataTextSize, 15);
            xyStrokeColor = a.getColor(R.styleable.ChartLineView_chartLineView_xyStrokeColor, Color.BLACK);
            xyStrokeWidth = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_xyStrokeWidth, 2);
            shaderStartColor = a.getColor(R.styleable.ChartLineView_chartLineView_shaderStartColor, Color.RED);
            shaderStopColor = a.getColor(R.styleable.ChartLineView_chartLineView_shaderStopColor, Color.TRANSPARENT);
            dataStrokeColor = a.getColor(R.styleable.ChartLineView_chartLineView_dataStrokeColor, Color.BLACK);
            dataStrokeWidth = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_dataStrokeWidth, 3);
            circleRadius = a.getLayoutDimension(R.styleable.ChartLineView_chartLineView_circleRadius, 5);
            a.recycle();
        }

        xTextPaint.setTextSize(xTextSize);
        xTextPaint.setAntiAlias(true);
        xTextPaint.setColor(textColor);

        dataTextPaint.setTextSize(dataTextSize);
        dataTextPaint.setAntiAlias(true);
        dataTextPaint.setColor(textColor);

        titleTextPaint.setTextSize(titleTextSize);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(textColor);

        xyStrokePaint.setStrokeWidth(xyStrokeWidth);
        xyStrokePaint.setAntiAlias(true);
        xyStrokePaint.setColor(xyStrokeColor);
        xyStrokePaint.setStyle(Paint.Style.STROKE);

        circlePaint.setStrokeWidth(dataStrokeWidth);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(dataStrokeColor);
        circlePaint.setStyle(Paint.Style.STROKE);

        // White disc at the same radius as the ring; drawn after it, it covers the inner half of
        // the ring's stroke and leaves a hollow marker.
        circlePaint2.setAntiAlias(true);
        circlePaint2.setColor(Color.WHITE);
        circlePaint2.setStyle(Paint.Style.FILL);

        dataStrokePaint.setColor(dataStrokeColor);
        dataStrokePaint.setStrokeWidth(dataStrokeWidth);
        dataStrokePaint.setAntiAlias(true);
        dataStrokePaint.setStyle(Paint.Style.STROKE);

        dataShaderPaint.setAntiAlias(true);
        dataShaderPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置数据
     */
    public void setData(List<ChartLineDataBean> dataList, String titleTopText,String titleBottomText) {
        this.titleTopText=titleTopText;
        this.titleBottomText=titleBottomText;
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs update width and height; otherwise drawing keeps using the 400
        // defaults.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float titleTopTextWidth = titleTextPaint.measureText(titleTopText);
        float titleTopTextHeight = titleTextPaint.getFontMetrics().bottom - titleTextPaint.getFontMetrics().top;
        // The right margin is sized from the last x label, or from the top title when there is no
        // data.
        float xTextWidth = titleTopTextWidth;
        if (dataList.size() > 0) {
            String lastXText = dataList.get(dataList.size() - 1).xText;
            xTextWidth = xTextPaint.measureText(lastXText);
        }

        float xTextHeight = xTextPaint.getFontMetrics().bottom - xTextPaint.getFontMetrics().top;

        // Half the top title's width, so that title, right-aligned at lineLeft plus half its
        // width, sits centred over the y axis.
        lineLeft = titleTopTextWidth / 2;
        // Leaves room below the x axis for the x labels and for the bottom title under them.
        lineBottom = xTextHeight * (3f / 2f) + titleTopTextHeight;
        lineTop = titleTopTextHeight * (3f / 2f);
        // Keeps 20% of the plot height empty above a scale of 1; height 400, lineTop 30 and
        // lineBottom 60 give 62.
        dataTop = (height - lineBottom - lineTop) * 0.2f;
        // A centred last label needs half its width to the right, and two thirds leaves a little
        // extra.
        dataRight = xTextWidth * (2f / 3f);


        Path path = new Path();
        path.moveTo(lineLeft, lineTop);
        path.lineTo(lineLeft, height - lineBottom);
        path.lineTo(width, height - lineBottom);
        canvas.drawPath(path, xyStrokePaint);
        xTextPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < dataList.size(); i++) {
            // Each label is centred under its point, with its baseline one label height below the
            // x axis; the x step is the same as for the points.
            canvas.drawText(dataList.get(i).xText, lineLeft + ((width - lineLeft - dataRight) / Math.max(dataList.size() - 1, 1) * i), height - lineBottom + xTextHeight, xTextPaint);
        }

        titleTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(titleTopText, lineLeft + titleTopTextWidth / 2, titleTopTextHeight, titleTextPaint);
        // Right-aligned to the view edge, with the baseline raised by the descent so descenders
        // stay visible.
        canvas.drawText(titleBottomText, width, height - titleTextPaint.descent(), titleTextPaint);

        Path dataPath = new Path();

        // The gradient spans the whole view height, not just the plot, from the start colour at
        // the top to the stop colour at the bottom.
        LinearGradient lg = new LinearGradient(0, 0, 0, height, shaderStartColor, shaderStopColor, Shader.TileMode.CLAMP);
        dataShaderPaint.setShader(lg);
        Path shaderPath = new Path();
        // The fill outline starts at the axis origin, passes through every point, then drops to
        // the x axis below the last point and closes.
        shaderPath.moveTo(lineLeft, height - lineBottom);
        List<float[]> pList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {

            // Width 400, lineLeft 40, dataRight 30 and five points give a step of 82.5, so x is
            // 40, 122.5, 205, 287.5 and 370.
            float iX = lineLeft + ((width - lineLeft - dataRight) / Math.max(dataList.size() - 1, 1) * i);
            // Scale 0 lands on the x axis; with height 400, lineTop 30, dataTop 62 and lineBottom
            // 60, scale 0.8 gives 30 + 62 + 248 × 0.2 = 141.6.
            float iY = lineTop + dataTop + ((height - lineTop - dataTop - lineBottom) * (1.0f - dataList.get(i).scale));
            pList.add(new float[]{iX, iY});


            if (i == 0) {
                dataPath.moveTo(iX, iY);
            } else {
                dataPath.lineTo(iX, iY);
            }
            shaderPath.lineTo(iX, iY);
        }
        shaderPath.lineTo(width - dataRight, height - lineBottom);
        shaderPath.close();
        // The fill is drawn before the line so the line stays on top.
        canvas.drawPath(shaderPath, dataShaderPaint);
        canvas.drawPath(dataPath, dataStrokePaint);

        // Markers and labels come last so they cover the line joins; pList is in the same order as
        // dataList.
        for (int i = 0; i < pList.size(); i++) {
            canvas.drawCircle(pList.get(i)[0], pList.get(i)[1], circleRadius, circlePaint);
            canvas.drawCircle(pList.get(i)[0], pList.get(i)[1], circleRadius, circlePaint2);

            BigDecimal data = dataList.get(i).value;
            // Values above 10000 are shown in units of 10000, truncated to two places, with a w
            // suffix: 123456 becomes 12.34w, while exactly 10000 stays 10000.
            String mText = data.stripTrailingZeros().toPlainString();
            if (data.compareTo(new BigDecimal(10000)) > 0) {
                mText = data.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "w";
            }

            float textWidth = dataTextPaint.measureText(mText);
            // Labels sit half a title-font height above their point.
            float textHeight = titleTextPaint.getFontMetrics().bottom - titleTextPaint.getFontMetrics().top;
            dataTextPaint.setTextAlign(Paint.Align.LEFT);
            // The first label starts 3 px right of its point instead of being centred, so it does
            // not reach left past the y axis.
            if (i == 0) {
                canvas.drawText(mText, pList.get(i)[0] + 3, pList.get(i)[1] - textHeight / 2, dataTextPaint);
            } else {
                canvas.drawText(mText, pList.get(i)[0] - textWidth / 2, pList.get(i)[1] - textHeight / 2, dataTextPaint);
            }
        }
    }

}

/*
 * Draws a filled outer circle with a smaller filled inner circle on top, forming a coloured dot
 * inside a ring. Colours come from XML attributes at construction, the size comes from
 * onSizeChanged, and onDraw uses both. setRankPaintInColor recolours only the inner dot.
 */
package com.mirozo.app.widget.statisticalView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;

/**
 * 彩色圆点标签（外圆 + 内圆）
 */
public class ColorLabelView extends View {
    //画笔
    private Paint rankPaintIn = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rankPaintOut = new Paint(Paint.ANTI_ALIAS_FLAG);

    //画笔属性
    private int rankPaintInColor;
    private int rankPaintOutColor;

    //坐标
    private float width = 50;
    private float height = 50;
    //外圆半径
    private float radius = 0;
    //内圆半径
    private float inRadius = 0;


    public ColorLabelView(Context context) {
        this(context, null);
    }

    public ColorLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner colour falls back to black and the outer colour to white when the attribute is
        // absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorLabelView, defStyleAttr, 0);
        if (a != null) {
            //初始化属性
            rankPaintInColor = a.getColor(R.styleable.ColorLabelView_colorLabelView_rankPaintInColor, Color.BLACK);
            rankPaintOutColor = a.getColor(R.styleable.ColorLabelView_colorLabelView_rankPaintOutColor, Color.WHITE);
            a.recycle();
        }
        //设置属性
        rankPaintIn.setStyle(Paint.Style.FILL);
        rankPaintIn.setColor(rankPaintInColor);

        rankPaintOut.setStyle(Paint.Style.FILL);
        rankPaintOut.setColor(rankPaintOutColor);
    }

    /**
     * Updates both the stored colour and the paint, then invalidate schedules a redraw that uses
     * the new colour.
     */
    public void setRankPaintInColor(int color) {
        this.rankPaintInColor = color;
        rankPaintIn.setColor(rankPaintInColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored, so the view is always a square whose side is the width
        // spec's size.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        radius = width / 2;
        // The inner radius is 7/9 of the outer one, so a 90 px view gives radius 45 and inRadius
        // 35, leaving a 10 px ring.
        inRadius = radius * 7 / 9;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The outer circle must be drawn first so the inner one covers its centre and only the
        // ring stays visible.
        canvas.drawCircle(width / 2, height / 2, radius, rankPaintOut);
        canvas.drawCircle(width / 2, height / 2, inRadius, rankPaintIn);

    }
}

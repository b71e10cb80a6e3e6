/*
 * Draws a radar-style polygon whose vertices lie on evenly spaced spokes. Each vertex is pushed
 * out from the centre by its rankData value times half the width. setData sets the values and
 * recomputes the spoke angle, onSizeChanged supplies the radius, and onDraw fills the shape and
 * then strokes an outline slightly inside it. Vertex 0 points straight up, and later vertices
 * follow clockwise.
 */
package com.mirozo.app.widget.statisticalView.capacity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;

/**
 * 技能盒图
 * 轮廓 包围盒的 范围 数据的范围
 */

public class AbilityView extends View {
    //画笔
    private Paint rankPaintIn = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rankPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    //画笔属性
    private int rankPaintColor;
    private int rankPaintOutColor;

    //坐标
    private float width = 400;
    private float height = 400;
    private float radius = 0;

    //数据
    private float[] rankData = new float[]{0, 0, 0, 0, 0};

    //几边形盒
    private int edges = 5;
    /**
     * degrees and hudu are the spoke step in degrees and in radians; for 5 edges, 360 / 5 gives 72
     * and hudu about 1.2566.
     */
    private double degrees = 360 / edges;
    private double hudu = degrees * (Math.PI / 180);


    public AbilityView(Context context) {
        this(context, null);
    }

    public AbilityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbilityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AbilityView, defStyleAttr, 0);
        if (a != null) {
            //初始化属性
            rankPaintColor = a.getColor(R.styleable.AbilityView_abilityView_rankInColor, Color.RED);
            rankPaintOutColor = a.getColor(R.styleable.AbilityView_abilityView_rankStrokeColor, Color.parseColor("#90ffd0c4"));
            a.recycle();
        }

        //设置属性
        rankPaintIn.setStyle(Paint.Style.FILL);
        rankPaintIn.setColor(rankPaintColor);

        rankPaintStroke.setStyle(Paint.Style.STROKE);
        rankPaintStroke.setStrokeWidth(4);
        rankPaintStroke.setColor(rankPaintOutColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        radius = width / 2;
    }

    /**
     * The array is kept by reference and its length becomes the vertex count, so an empty array
     * gives zero edges, so nothing is drawn.
     */
    public void setData(float[] rankData) {
        this.rankData = rankData;
        edges = rankData.length;
        degrees = 360.0 / edges;
        hudu = degrees * (Math.PI / 180);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRanks(canvas);
    }

    private void drawRanks(Canvas canvas) {
        drawIn(canvas);
        drawStroke(canvas);
    }

    private void drawIn(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < edges; i++) {
            // Adding sin moves right and subtracting cos moves up on screen, so i = 0 sits at the
            // top; at 400 px with value 1, vertex 0 is (200, 0) and vertex 1 at 72° is about (390,
            // 138).
            float x = (float) (width / 2 + radius * Math.sin(hudu * i) * rankData[i]);
            float y = (float) (height / 2 - radius * Math.cos(hudu * i) * rankData[i]);

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, rankPaintIn);
    }

    private void drawStroke(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < edges; i++) {
            // The radius is reduced by the 4 px stroke width so the outline, which is centred on
            // its path, stays inside the view; a value of 1 puts vertex 0 at y 4 instead of 0.
            float x = (float) (width / 2 + (radius - rankPaintStroke.getStrokeWidth()) * Math.sin(hudu * i) * rankData[i]);
            float y = (float) (height / 2 - (radius - rankPaintStroke.getStrokeWidth()) * Math.cos(hudu * i) * rankData[i]);

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, rankPaintStroke);
    }

    private void testData() {
        rankData = new float[]{1, 1, 1, 1, 1};
    }
}

/*
 * Draws a radar chart: a background polygon, then grid polygons at one, two and three thirds of
 * the radius, spokes from the centre to every vertex, a filled and outlined data polygon, and a
 * text label beyond each vertex. Data and labels are parallel arrays indexed by vertex, and their
 * length sets the vertex count and the angle step that every drawing method shares. onSizeChanged
 * must run before drawing, because it shrinks the radius to leave room for the labels around the
 * chart.
 */
package com.mirozo.app.widget.statisticalView.capacity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;
import com.tencent.mm.opensdk.utils.Log;

/**
 * 能力图
 * 轮廓 包围盒的 范围 数据的范围
 */

public class CapacityView extends View {
    //画笔
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint edgesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);     //多边形
    private Paint edgesOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //多边形
    private Paint radialLinesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //径向线
    private Paint rankPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rankPaintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rankTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //画笔属性
    private int bgPaintColor = Color.parseColor("#00000000");
    private int edgesPaintColor = Color.BLACK;
    private int edgesOutPaintColor = Color.BLACK;
    private int radialLinesPaintColor = Color.BLACK;
    private int rankPaintColor = Color.parseColor("#4D33B8FF");
    private int rankPaintOutColor = Color.parseColor("#2A82E4");
    private float rankTextPaintSize = 45;
    private int rankTextPaintColor = Color.BLACK;
    /**
     * Sets the gap between the outer polygon and the labels; it is also subtracted from the radius
     * so the labels fit.
     */
    private float rankOutDistance = 25;

    //坐标
    float width = 400;
    float height = 400;
    float radius = 0;

    //数据
    private float[] rankData = new float[]{0.5f, 0.2f, 0.8f, 0.6f, 0.9f};
    /**
     * Labels are read with the same index as rankData, so both arrays need at least edges entries.
     */
    private String[] rankText = new String[]{"命中率", "反应", "耐力", "毅力", "速度"};

    //几边形盒
    private int edges = rankData.length;
    /**
     * With 5 edges the step is 72 degrees, about 1.2566 radians in hudu.
     */
    private double degrees = 360 / edges;
    private double hudu = degrees * (Math.PI / 180);

    public CapacityView(Context context) {
        this(context, null);
    }

    public CapacityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapacityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CapacityView, defStyleAttr, 0);
        if (a != null) {
            //初始化属性
            bgPaintColor = a.getColor(R.styleable.CapacityView_capacityView_bgPaintColor, Color.parseColor("#00000000"));

            rankPaintColor = a.getColor(R.styleable.CapacityView_capacityView_rankPaintColor, Color.parseColor("#4D33B8FF"));
            rankPaintOutColor = a.getColor(R.styleable.CapacityView_capacityView_rankPaintOutColor, Color.parseColor("#2A82E4"));

            edgesPaintColor = a.getColor(R.styleable.CapacityView_capacityView_edgesPaintColor, Color.BLACK);
            edgesOutPaintColor = a.getColor(R.styleable.CapacityView_capacityView_edgesOutPaintColor, Color.BLACK);
            radialLinesPaintColor = a.getColor(R.styleable.CapacityView_capacityView_radialLinesPaintColor, Color.BLACK);

            rankTextPaintColor = a.getColor(R.styleable.CapacityView_capacityView_rankTextPaintColor, Color.BLACK);
            // Text size and label gap are read as dimensions, so they become pixel values scaled
            // from the attribute's unit; both default to 35 here, not to the field initialisers.
            rankTextPaintSize = a.getDimension(R.styleable.CapacityView_capacityView_rankTextPaintSize, 35);

            rankOutDistance = a.getDimension(R.styleable.CapacityView_capacityView_rankOutDistance, 35);
            a.recycle();
        }

        //设置属性
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgPaintColor);

        edgesPaint.setStyle(Paint.Style.STROKE);
        edgesPaint.setStrokeWidth(3);
        edgesPaint.setColor(edgesPaintColor);

        edgesOutPaint.setStyle(Paint.Style.STROKE);
        edgesOutPaint.setStrokeWidth(7);
        edgesOutPaint.setColor(edgesOutPaintColor);
        edgesOutPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        radialLinesPaint.setStyle(Paint.Style.STROKE);
        radialLinesPaint.setStrokeWidth(3);
        radialLinesPaint.setColor(radialLinesPaintColor);

        rankPaint.setStyle(Paint.Style.FILL);
        rankPaint.setColor(rankPaintColor);

        rankPaintOut.setStyle(Paint.Style.STROKE);
        rankPaintOut.setStrokeWidth(4);
        rankPaintOut.setColor(rankPaintOutColor);

        rankTextPaint.setStyle(Paint.Style.FILL);
        rankTextPaint.setTextAlign(Paint.Align.CENTER);
        rankTextPaint.setColor(rankTextPaintColor);
        rankTextPaint.setTextSize(rankTextPaintSize);
    }

    /**
     * Replaces data and labels together and recomputes the angle step; an empty data array makes
     * 360 / edges throw ArithmeticException.
     */
    private void setData(float[] rankData, String[] rankText) {
        this.rankData = rankData;
        this.rankText = rankText;
        edges = rankData.length;
        degrees = 360 / edges;
        hudu = degrees * (Math.PI / 180);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        // The view is square, and its side comes from the width spec only.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Leaves room for a label as wide as the measured "速度" plus the gap; at 400 px with a 70
        // px label and a 35 px gap, radius becomes 200 - 70 - 35 = 95.
        radius = width / 2 - rankTextPaint.measureText("速度") - rankOutDistance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (edges > 0) {
            // Draw order matters: the background fill goes first so the grid lines, spokes, data
            // and labels paint over it.
            drawPolygon(canvas, radius, bgPaint);           //背景色
            drawPolygon(canvas, radius * 2 / 3, edgesPaint);//多边形
            drawPolygon(canvas, radius * 1 / 3, edgesPaint);
            drawPolygon(canvas, radius, edgesPaint);
            drawLines(canvas, radius);                      //径向线
            drawRanks(canvas, radius);                      //内容
            drawRankText(canvas, radius);
        }
    }

    private void drawRanks(Canvas canvas, float radius) {
        Path path = new Path();
        for (int i = 0; i < edges; i++) {
            // Each vertex is scaled along its spoke by its value, so 0.5 on a spoke sits half way
            // between the centre and the outer polygon.
            float x = (float) (width / 2 + radius * Math.sin(hudu * i) * rankData[i]);
            float y = (float) (height / 2 - radius * Math.cos(hudu * i) * rankData[i]);

            if (i == 0) {
                path.moveTo(width / 2, (float) (height / 2 - radius * 0.5));
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, rankPaint);
        // The same path is filled and then stroked, so the outline is drawn on top of the fill.
        canvas.drawPath(path, rankPaintOut);
    }

    private void drawRankText(Canvas canvas, float radius) {
        Rect bounds = new Rect();

        for (int i = 0; i < edges; i++) {
            Log.d("wqeads",
                    degrees+"  "+hudu+"  "+
                            Math.sin(hudu*i)+"  "+
                            (180*(1-Math.abs(degrees*i-180)/180))+"   "+
                            Math.cos(hudu*i));

            // The text bounds give the label's width and height for the offsets below.
            rankTextPaint.getTextBounds(rankText[i], 0, rankText[i].length(), bounds);
            float x;
            // Labels are centre aligned, so on the right half (angles strictly between 0 and 180)
            // a label moves right by half its width and on the left half it moves left, keeping it
            // clear of the chart; labels at exactly 0 or 180 stay centred on the spoke.
            if (degrees*i>0&&degrees*i<180) {
                x = (float) (width / 2 + (radius + rankOutDistance) * Math.sin(hudu * i)) + (bounds.right - bounds.left) / 2;
            }else if(degrees*i<360&&degrees*i>180){
                x = (float) (width / 2 + (radius + rankOutDistance) * Math.sin(hudu * i)) - (bounds.right - bounds.left) / 2;

            }else{
                x = (float) (width / 2 + (radius + rankOutDistance) * Math.sin(hudu * i));
            }
            // y is pushed down by the text height times 1 - |angle - 180| / 180, which is 0 at the
            // top and 1 at the bottom; with 5 edges the factors are 0, 0.4, 0.8, 0.8 and 0.4, so
            // lower labels drop below their vertex instead of overlapping it.
            float y = (float) (height / 2 - (radius + rankOutDistance) * Math.cos(hudu * i) + (bounds.bottom - bounds.top) * (180 * (1 - Math.abs(degrees * i - 180) / 180)) / 180);
            canvas.drawText(rankText[i], x, y, rankTextPaint);
        }

    }

    private void drawLines(Canvas canvas, float radius) {
        Path path = new Path();
        path.moveTo(width / 2, height / 2);
        for (int i = 0; i < edges; i++) {
            float x = (float) (width / 2 + radius * Math.sin(hudu * i));
            float y = (float) (height / 2 - radius * Math.cos(hudu * i));
            path.lineTo(x, y);
            // Each spoke is its own path: after one is drawn, the path is reset and moved back to
            // the centre for the next.
            canvas.drawPath(path, radialLinesPaint);
            path.reset();
            path.moveTo(width / 2, height / 2);
        }

    }

    private void drawPolygon(Canvas canvas, float radius, Paint paint) {
        Path path = new Path();
        // Starts at the top vertex, which the first lineTo repeats, and close then joins the last
        // vertex back to the top.
        path.moveTo(width / 2, (float) (height / 2 - radius));
        for (int i = 0; i < edges; i++) {
            float x = (float) (width / 2 + radius * Math.sin(hudu * i));
            float y = (float) (height / 2 - radius * Math.cos(hudu * i));

            path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    //按给定的顶点顺序依次连线
    private void drawPolygonOut(Canvas canvas, float radius, int[] linesMark, Paint paint) {
        // Connects vertices in the order given by linesMark, where each entry is a spoke index,
        // and leaves the path open because close is never called.
        Path path = new Path();

        for (int i = 0; i < linesMark.length; i++) {
            float x = (float) (width / 2 + radius * Math.sin(hudu * linesMark[i]));
            float y = (float) (height / 2 - radius * Math.cos(hudu * linesMark[i]));

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);

    }

}

/*
 * Draws a reference overlay: small green dots at the given points, scaled by a factor, plus a
 * green crosshair at the centre of the view. setPoints stores the points and scale and invalidates
 * the view, and onDraw resets the paint each time before drawing.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * description:用于画参照图，帮助识别
 */

public class ReferenceView extends View {

    /**
     * A flat array of pairs laid out as x0, y0, x1, y1 and so on.
     */
    private int[] points;
    private Paint p=new Paint();
    private float scale=1.0f;


    public ReferenceView(Context context) {
        super(context);
    }

    public ReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReferenceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        p.reset();
        p.setColor(Color.GREEN);
        p.setStrokeWidth(4);
        if(points!=null){
            for(int i=0;i<points.length;i+=2){
                // Each dot has a fixed 3 px radius, and only the position is multiplied by scale.
                canvas.drawCircle(points[i]*scale,points[i+1]*scale,3,p);
            }
        }
        int width = getWidth();
        int height = getHeight();
        int x = width/2;
        int y = height/2;
        // Each crosshair arm reaches one 40th of the view height from the centre, for example 20
        // px each way when the height is 800.
        int target_r = height /40;
        canvas.drawLine(x-target_r,y,x+target_r,y,p);
        canvas.drawLine(x,y-target_r,x,y+target_r,p);
        canvas.save();
    }

    /**
     * The array is held as passed in, and a null array draws only the crosshair.
     */
    public void setPoints(int[] points,float scale){
        this.points = points;
        this.scale = scale;
        invalidate();
    }
}

/*
 * Draws the green outline of one detected code over the preview. Corner coordinates are given in a
 * selectWidth by selectHeight frame and are scaled into the view by the view height alone.
 * refreshView stores the code and the frame size, then invalidates the view so that onDraw
 * repaints with them.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.cvtarget.utils.ArucoCode;

/**
 * description:绘制识别到的码的边框
 */

public class KnnAdjustView extends View {

    private ArucoCode code;
    private Paint p;
    private int selectWidth;
    private int selectHeight;
    public KnnAdjustView(Context context) {
        super(context);
        initPaint();
    }

    public KnnAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public KnnAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        p = new Paint();
        p.setColor(Color.GREEN);
        p.setStrokeWidth(8);
        p.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens only when all eight corner coordinates are non-negative and both frame
        // sizes are positive, which also keeps selectHeight from being a zero divisor.
        if(code!=null&&code.luX>=0&&code.luY>=0&&code.ldX>=0&&code.ldY>=0&&code.ruX>=0&&code.ruY>=0&&code.rdX>=0&&code.rdY>=0
                &&selectWidth>0&&selectHeight>0){
            // Both axes use viewHeight/selectHeight. For example, with a height of 1080 and a
            // selectHeight of 720, a corner at x 100 is drawn at 150.
            int viewHeight = getHeight();
            //按视图高度缩放后画码的四条边
            canvas.drawLine(code.luX*viewHeight/selectHeight,code.luY*viewHeight/selectHeight,code.ldX*viewHeight/selectHeight,code.ldY*viewHeight/selectHeight,p);
            // The edges run lu to ld to rd to ru and back to lu, which closes the quadrilateral.
            canvas.drawLine(code.ldX*viewHeight/selectHeight,code.ldY*viewHeight/selectHeight,code.rdX*viewHeight/selectHeight,code.rdY*viewHeight/selectHeight,p);
            canvas.drawLine(code.rdX*viewHeight/selectHeight,code.rdY*viewHeight/selectHeight,code.ruX*viewHeight/selectHeight,code.ruY*viewHeight/selectHeight,p);
            canvas.drawLine(code.ruX*viewHeight/selectHeight,code.ruY*viewHeight/selectHeight,code.luX*viewHeight/selectHeight,code.luY*viewHeight/selectHeight,p);
            canvas.save();

        }
    }

    /**
     * Stores the code and frame size without copying them, and invalidate schedules the redraw.
     */
    public void refreshView(ArucoCode code,int selectWidth,int selectHeight){
        this.code = code;
        this.selectWidth = selectWidth;
        this.selectHeight = selectHeight;
        invalidate();
    }
}

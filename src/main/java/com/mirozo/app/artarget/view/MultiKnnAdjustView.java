/*
 * Draws green outlines for several detected codes at once, scaling each code's corners by the view
 * height over selectHeight, just as KnnAdjustView does for a single code. refreshView replaces the
 * list and frame size and invalidates the view. Each code is checked on its own, so one invalid
 * entry does not stop the others from being drawn.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.cvtarget.utils.ArucoCode;

import java.util.List;

/**
 * description:绘制多个识别到的码的边框
 */

public class MultiKnnAdjustView extends View {

    /**
     * The list is held as passed in, so later changes the caller makes to it show up on the next
     * draw.
     */
    private List<ArucoCode> codeList;
    private Paint p;
    private int selectWidth;
    private int selectHeight;

    public MultiKnnAdjustView(Context context) {
        super(context);
        initPaint();
    }

    public MultiKnnAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MultiKnnAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if(codeList!=null&&codeList.size()>0){
            for(int i=0;i<codeList.size();i++){
                ArucoCode code = codeList.get(i);
                // A null entry or one with any negative corner is skipped, and the remaining codes
                // are still drawn. The frame size check also guards the division by selectHeight.
                if(code!=null&&code.luX>=0&&code.luY>=0&&code.ldX>=0&&code.ldY>=0&&code.ruX>=0&&code.ruY>=0&&code.rdX>=0&&code.rdY>=0
                        &&selectWidth>0&&selectHeight>0){
                    int viewHeight = getHeight();
                    //按视图高度缩放后画码的四条边
                    canvas.drawLine(code.luX*viewHeight/selectHeight,code.luY*viewHeight/selectHeight,code.ldX*viewHeight/selectHeight,code.ldY*viewHeight/selectHeight,p);
                    // Each outline follows the corner order lu, ld, rd, ru and returns to lu.
                    canvas.drawLine(code.ldX*viewHeight/selectHeight,code.ldY*viewHeight/selectHeight,code.rdX*viewHeight/selectHeight,code.rdY*viewHeight/selectHeight,p);
                    canvas.drawLine(code.rdX*viewHeight/selectHeight,code.rdY*viewHeight/selectHeight,code.ruX*viewHeight/selectHeight,code.ruY*viewHeight/selectHeight,p);
                    canvas.drawLine(code.ruX*viewHeight/selectHeight,code.ruY*viewHeight/selectHeight,code.luX*viewHeight/selectHeight,code.luY*viewHeight/selectHeight,p);
                }
            }
            canvas.save();
        }
    }

    /**
     * Passing null or an empty list clears every outline on the next draw.
     */
    public void refreshView(List<ArucoCode> codeList,int selectWidth,int selectHeight){
        this.codeList = codeList;
        this.selectWidth = selectWidth;
        this.selectHeight = selectHeight;
        invalidate();
    }
}

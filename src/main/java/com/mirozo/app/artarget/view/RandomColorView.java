/*
 * Draws a vertical column of filled circles, one for each ColorBean colour. Radius and gap are
 * given for a screen 1080 high and are rescaled to the real screen height in show, which then
 * triggers both a new layout and a redraw.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.artarget.newTarget.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:显示随机箭颜色
 */
public class RandomColorView extends View {

    private List<ColorBean> colorList=new ArrayList<>();
    private Paint p;
    private int padding;
    private int circleR;
    private int screenHeight;

    public RandomColorView(Context context) {
        super(context);
        initPaint();
    }

    public RandomColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public RandomColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        p = new Paint();
        p.setStrokeWidth(2);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
    }

    public void show(List<ColorBean> colorList,int screenHeight,int circleR,int padding){
        this.colorList = colorList;
        this.screenHeight = screenHeight;
        // For example, a circleR of 30 on a screenHeight of 2160 becomes 60, and a padding of 10
        // becomes 20.
        this.circleR = circleR*screenHeight/1080;
        this.padding = padding*screenHeight/1080;
        // The measured size depends on circleR and padding, so a layout pass is needed as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height always fits five circles and four gaps, whatever the list size, and the
        // measure specs are ignored. Before show is called the view measures 0 by 0.
        setMeasuredDimension(circleR*2,(circleR*10+padding*4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i=0;i<colorList.size();i++){
            p.setColor(colorList.get(i).color);
            // Circle i is centred at circleR + i*(2*circleR + padding). For example, with a radius
            // of 60 and a padding of 20, circle 2 sits at 60 + 240 + 40 = 340.
            canvas.drawCircle(circleR,circleR+i*2*circleR+padding*i,circleR,p);

        }
    }
}

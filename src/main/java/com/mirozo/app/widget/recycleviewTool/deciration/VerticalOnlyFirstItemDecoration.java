/*
 * Paints a colored strip of height space above the RecyclerView item at adapter position 0, and
 * reserves space for it only above that item. Only the first item is pushed down, and only it gets
 * a rectangle ending at its top edge. Optional
 * left and right insets narrow the strip inside the parent's padding.
 */
package com.mirozo.app.widget.recycleviewTool.deciration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalOnlyFirstItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int decorationColor;
    private Paint mPaint;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    public VerticalOnlyFirstItemDecoration(int space, int decorationColor) {
        this.space = space;
        this.decorationColor = decorationColor;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(decorationColor);
    }

    public VerticalOnlyFirstItemDecoration(int space, int decorationColor, int paddingLeft, int paddingRight) {
        this.space = space;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.decorationColor = decorationColor;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(decorationColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only position 0 is pushed down by space. Every later item keeps a zero top offset, so
        // items touch each other.
        if (parent.getChildAdapterPosition(view) == 0) {//竖直方向的
            outRect.top = space;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            float leftSide = parent.getPaddingLeft() + paddingLeft;//离左手边的距离
            // This area is the space reserved above the first item by getItemOffsets.
            float topSide = child.getTop() - space;//离上面的距离
            float bottomSide = child.getTop();//离下面的距离
            float rightSide = parent.getWidth() - parent.getPaddingRight() - paddingRight;//离右边的距离

            if (parent.getChildAdapterPosition(child) == 0) {
                c.drawRect(leftSide, topSide, rightSide, bottomSide, mPaint);
            }
        }
    }

}

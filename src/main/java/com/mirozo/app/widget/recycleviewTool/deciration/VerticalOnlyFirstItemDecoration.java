/*
 * Paints a colored strip of height space above each visible RecyclerView child, but reserves space
 * for it only above the item at adapter position 0. Offsets and drawing therefore differ: only the
 * first item is pushed down, while every child gets a rectangle ending at its top edge. Optional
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
            // For children other than the first, this area lies over the bottom of the item above.
            // onDraw paints beneath item views, so the strip only shows where that item leaves it
            // uncovered.
            float topSide = child.getTop() - space;//离上面的距离
            float bottomSide = child.getTop();//离下面的距离
            float rightSide = parent.getWidth() - parent.getPaddingRight() - paddingRight;//离右边的距离

            parent.getChildAdapterPosition(child);
            c.drawRect(leftSide, topSide, rightSide, bottomSide, mPaint);
        }
    }

}

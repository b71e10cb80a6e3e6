/*
 * Separates vertically stacked RecyclerView items with a colored strip of height space.
 * getItemOffsets reserves the strip above each qualifying item, and onDraw paints a rectangle into
 * that same strip. The two methods therefore use the same position test. Leading items can be
 * excluded through headerCount, and isDrawFirst decides whether the first item after them also
 * gets a strip. Left and right insets trim the strip within the parent's padding.
 */
package com.mirozo.app.widget.recycleviewTool.deciration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    /**
     * Decides whether the item at position headerCount gets a strip. When false, the first strip
     * appears above position headerCount + 1.
     */
    private boolean isDrawFirst;
    private int decorationColor;
    private Paint mPaint;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    /**
     * 头部布局数量
     */
    private int headerCount;

    public VerticalItemDecoration(int space, int decorationColor, int headerCount, boolean isDrawFirst) {
        this.space = space;
        this.decorationColor = decorationColor;
        this.isDrawFirst = isDrawFirst;
        this.headerCount = headerCount;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(decorationColor);
    }

    /**
     * This constructor leaves headerCount at 0 and isDrawFirst false, so every item except
     * position 0 gets a strip above it.
     */
    public VerticalItemDecoration(int space, int decorationColor, int paddingLeft, int paddingRight) {
        this.space = space;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.decorationColor = decorationColor;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(decorationColor);
    }

    public VerticalItemDecoration(int space, int decorationColor, int headerCount, boolean isDrawFirst, int paddingLeft, int paddingRight) {
        this.space = space;
        this.isDrawFirst = isDrawFirst;
        this.headerCount = headerCount;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.decorationColor = decorationColor;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(decorationColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example with headerCount 2: when isDrawFirst is true, positions 2 and later get a top
        // gap; when it is false, only positions 3 and later do.
        if (isDrawFirst) {
            if (parent.getChildAdapterPosition(view) >= headerCount) {//竖直方向的
                outRect.top = space;
            }
        } else {
            if (parent.getChildAdapterPosition(view) >= headerCount + 1) {
                outRect.top = space;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            float leftSide = parent.getPaddingLeft() + paddingLeft;//离左手边的距离
            // The rectangle runs from space pixels above the child's top down to that top, which
            // is exactly the area reserved by outRect.top in getItemOffsets.
            float topSide = child.getTop() - space;//离上面的距离
            float bottomSide = child.getTop();//离下面的距离
            float rightSide = parent.getWidth() - parent.getPaddingRight() - paddingRight;//离右边的距离

            // A view that has just been removed can report RecyclerView.NO_POSITION (-1). That is
            // below any non-negative headerCount, so no strip is drawn for it.
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            if (isDrawFirst) {
                if (childAdapterPosition >= headerCount) {//竖直方向的
                    c.drawRect(leftSide, topSide, rightSide, bottomSide, mPaint);
                }
            } else {
                if (childAdapterPosition >= headerCount + 1) {//竖直方向的
                    c.drawRect(leftSide, topSide, rightSide, bottomSide, mPaint);
                }
            }
        }
    }

    /**
     * Both setters only store the value. They take effect the next time RecyclerView asks for
     * offsets and draws decorations, and they do not request a layout themselves.
     */
    public void setDrawFirst(boolean drawFirst) {
        isDrawFirst = drawFirst;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }
}

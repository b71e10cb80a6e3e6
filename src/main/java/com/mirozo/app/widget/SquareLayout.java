/*
 * Lays its children out in a grid of columnCount columns of square cells, childPadding apart,
 * filling its width; as many rows as the children need.
 */
package com.mirozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirozo.app.R;

public class SquareLayout extends ViewGroup {

    private int columnCount;
    private int childPadding;

    public SquareLayout(Context context) {
        this(context, null);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        // There is at least one column, so cellSize and the row count never divide by zero.
        columnCount = Math.max(1, a.getInt(R.styleable.SquareLayout_columnCount, 3));
        childPadding = a.getDimensionPixelSize(R.styleable.SquareLayout_childPadding, 0);
        a.recycle();
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        // The width left after padding and gaps is split evenly: 330 px with 15 px gaps and 3
        // columns gives (330 - 30) / 3 = 100. Pixels left over by the division stay empty, and a
        // width that is too small gives 0.
        return Math.max(0, (inner - childPadding * (columnCount - 1)) / columnCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken as the width whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children are neither measured nor counted, and onLayout skips them too, so
            // visible children fill the cells without holes.
            if (child.getVisibility() != GONE) {
                child.measure(spec, spec);
                count++;
            }
        }
        // Rows round up: 7 children in 3 columns need 3 rows, and 3 * 100 + 2 * 15 = 330 px before
        // padding.
        int rows = (count + columnCount - 1) / columnCount;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * childPadding;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is computed again from the final width, so it matches the measured cells
        // when the width is unchanged.
        int cell = cellSize(r - l);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // index counts only placed children, filling each row left to right before moving to
            // the next row down.
            int left = getPaddingLeft() + (index % columnCount) * (cell + childPadding);
            int top = getPaddingTop() + (index / columnCount) * (cell + childPadding);
            child.layout(left, top, left + cell, top + cell);
            index++;
        }
    }
}

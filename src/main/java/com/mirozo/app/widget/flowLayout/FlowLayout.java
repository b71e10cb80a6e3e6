/*
 * Lays its children out left to right and wraps to a new line when one does not fit, at most
 * flowLayout_maxLine lines (0 = no limit). getChildren is the live list of its child views that
 * BaseFlowLayoutAdapter works on: adding a view to it adds the view to the layout.
 */
package com.mirozo.app.widget.flowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps children in the same order as the view group, because onViewAdded and onViewRemoved update
 * it. arrange is the single placement pass: onMeasure runs it without layout to get the height,
 * and onLayout runs it again to place the children.
 */
public class FlowLayout extends ViewGroup {

    private int horizontalSpace;
    private int verticalSpace;
    private int maxLine;
    /**
     * The list getChildren returns. onViewAdded and onViewRemoved keep its order in step with the
     * child views.
     */
    private final ChildList children = new ChildList();

    /**
     * add(View) calls addView instead of storing the view. The entry is then inserted by
     * onViewAdded through attach.
     */
    private class ChildList extends ArrayList<View> {
        @Override
        public boolean add(View view) {
            addView(view);
            return true;
        }

        void attach(int index, View view) {
            // Calls ArrayList's own add, so inserting the entry does not call addView again.
            super.add(index, view);
        }
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The flowLayout_ attribute is used if set, otherwise itemSpacing, otherwise 0. The
        // vertical spacing below falls back the same way to lineSpacing.
        horizontalSpace = a.getDimensionPixelSize(R.styleable.FlowLayout_flowLayout_horizontal_space,
                a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0));
        verticalSpace = a.getDimensionPixelSize(R.styleable.FlowLayout_flowLayout_vertical_space,
                a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0));
        maxLine = a.getInt(R.styleable.FlowLayout_flowLayout_maxLine, 0);
        a.recycle();
    }

    public List<View> getChildren() {
        return children;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Skips views already listed. The index is clamped to the list size so the insert can
        // never go past the end of the list.
        if (!children.contains(child)) {
            children.attach(Math.min(indexOfChild(child), children.size()), child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        children.remove(child);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // arrange casts every child's params to MarginLayoutParams. The generate methods above
        // ensure children get that type.
        return p instanceof MarginLayoutParams;
    }

    /** Places the children (measured) and returns the height used; lays them out when layout is true. */
    private int arrange(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only if it is not the first one on its line. A child wider than the
            // row therefore sits alone on its own line instead of leaving an empty line. Example:
            // width 300, no padding, spacing 10, three children 100 wide each: the third starts at
            // x = 220, and 220 + 100 > 300, so it wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                line++;
                x = getPaddingLeft();
                // Past maxLine, y and lineHeight stop changing, so hidden lines add no height.
                if (maxLine <= 0 || line <= maxLine) {
                    y += lineHeight + verticalSpace;
                    lineHeight = 0;
                }
            }
            boolean shown = maxLine <= 0 || line <= maxLine;
            if (layout) {
                if (shown) {
                    child.layout(x + lp.leftMargin, y + lp.topMargin,
                            x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                } else {
                    // Children past maxLine get zero-size bounds, so they draw nothing.
                    child.layout(0, 0, 0, 0);
                }
            }
            if (shown) {
                lineHeight = Math.max(lineHeight, h);
            }
            x += w + horizontalSpace;
        }
        // The bottom of the last shown line plus the bottom padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec size in any mode. The height is worked out from the
        // children.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // resolveSize limits the content height to an AT_MOST or EXACTLY spec.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }
}

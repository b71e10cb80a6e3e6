/*
 * Vertical LinearLayoutManager whose scroll offset is exact for items of different heights: it
 * remembers each laid-out item's height and adds up those above the first visible one.
 */
package com.mirozo.app.widget.recycleviewTool.manager;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Records each child's decorated height by adapter position after every layout and scroll, then
 * computeVerticalScrollOffset adds up the heights above the first visible item and how far that
 * item is scrolled past the top. Positions never laid out count as 0.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adapter position mapped to decorated height, including the item decoration.
     */
    private final SparseIntArray heights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Records the items on screen after each layout pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Items brought in by a scroll are recorded too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), getDecoratedMeasuredHeight(child));
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        // Example: first visible position 2, stored heights 100 and 150, its top at −30 gives 30 +
        // 250 = 280.
        int offset = -getDecoratedTop(firstView);
        for (int i = 0; i < first; i++) {
            offset += heights.get(i);
        }
        return offset;
    }
}

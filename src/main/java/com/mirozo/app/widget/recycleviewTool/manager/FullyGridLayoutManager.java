/*
 * Grid layout manager for a grid that shows all its items at full height inside a scrolling page:
 * the RecyclerView measures every row (auto-measure) and leaves the scrolling to the page.
 */
package com.mirozo.app.widget.recycleviewTool.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Gaps between the cells of a grid of spanCount columns: hSpace between columns, vSpace between
 * rows, none on the outer edges. Each cell takes its share so all columns keep the same width.
 */
package com.mirozo.app.widget.recycleviewTool.deciration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int hSpace;
    private int vSpace;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this(space, space, spanCount);
    }

    public SpaceItemDecoration(int hSpace, int vSpace, int spanCount) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        outRect.top = position >= spanCount ? vSpace : 0;
    }
}

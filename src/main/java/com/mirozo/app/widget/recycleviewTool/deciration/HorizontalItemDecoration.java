/*
 * Adds horizontal gaps between RecyclerView items. Each interior item gets space / 2 on both
 * sides, so two neighbours together leave a full space between them. The item at adapter position
 * 0 and the item at list.size() - 1 can instead take their own outer margins. The list is only
 * used for its size, which is read on every call, so the last-item test follows whatever that list
 * holds at layout time.
 */
package com.mirozo.app.widget.recycleviewTool.deciration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向距离
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int firstSpace;
    private int lastSpace;
    private List list = new ArrayList();
    /**
     * When false, the outer edge of the first and last item gets no offset. The third constructor
     * is the only one that clears this flag, and it leaves firstSpace and lastSpace at 0 because
     * they are then never read.
     */
    private boolean useFirstLast = true;

    public HorizontalItemDecoration(int space, int firstSpace, int lastSpace, List list) {
        this.space = space;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.list = list;
    }

    public HorizontalItemDecoration(int space, List list) {
        this.space = space;
        this.firstSpace = space;
        this.lastSpace = space;
        this.list = list;
    }

    public HorizontalItemDecoration(int space, List list, boolean useFirstLast) {
        this.space = space;
        this.list = list;
        this.useFirstLast = useFirstLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 is tested first, so a one-item list only takes this branch. Its right side
        // gets space / 2 rather than lastSpace.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (useFirstLast) {
                outRect.left = firstSpace;
            }
            // Integer halving: with space 5 each side gets 2, so the visible gap between two items
            // is 4, not 5.
            outRect .right = space / 2;
        } else if (parent.getChildAdapterPosition(view) == list.size() - 1) {
            if (useFirstLast) {
                outRect.right = lastSpace;
            }
            outRect.left = space / 2;
        } else {
            outRect .right = space / 2;
            outRect.left = space / 2;
        }

    }
}

/*
 * RangeSeekBar standing upright: rsb_orientation 1 puts min at the bottom, 2 at the top.
 */
package com.mirozo.app.widget.rangeSeekBar;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (orientation == HORIZONTAL) {
            orientation = VERTICAL_LEFT;
        }
    }
}

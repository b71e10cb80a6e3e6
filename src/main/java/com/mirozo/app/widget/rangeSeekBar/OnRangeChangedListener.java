/*
 * Reports a RangeSeekBar's left and right values as they change, and when touch tracking of a
 * thumb starts or stops.
 */
package com.mirozo.app.widget.rangeSeekBar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);

}

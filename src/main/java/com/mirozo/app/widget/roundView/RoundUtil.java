/*
 * Converts an integer attribute into a GradientDrawable.Orientation by enum ordinal, returning
 * LEFT_RIGHT when no ordinal matches, such as for -1 or 99.
 */
package com.mirozo.app.widget.roundView;

import android.graphics.drawable.GradientDrawable;

public class RoundUtil {
    public static GradientDrawable.Orientation mapIntToValue(final int value) {

        for (GradientDrawable.Orientation orientation : GradientDrawable.Orientation.values()) {
            if (value == orientation.ordinal()) {
                return orientation;
            }
        }

        return GradientDrawable.Orientation.LEFT_RIGHT;

    }
}

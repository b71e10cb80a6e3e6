/*
 * Static helpers for the tape view: they convert dp and sp to pixels with the context's display
 * metrics, measure a paint's text height, and pick the wider of two strings' drawn bounds.
 */
package com.mirozo.app.widget.tapeView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

public class DisplayUtil {
    public static float dp2px(float dpValue, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static float sp2px(float spVal, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                context.getResources().getDisplayMetrics());
    }

    public static int measureHeight(Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Because ~x equals -x - 1, the top terms cancel and the result is -ascent - 1 - (bottom -
        // descent); for example, ascent -30, descent 8 and bottom 9 give 28.
        return ~metrics.top - (~metrics.top - ~metrics.ascent) - (metrics.bottom - metrics.descent);
    }

    public static float getTextMaxWidth (Paint paint, String min, String max){
        Rect rectMin = new Rect();
        paint.getTextBounds(min, 0, min.length(), rectMin);
        Rect rectMax = new Rect();
        paint.getTextBounds(max, 0, max.length(), rectMax);
        return getMaxWidth(rectMin.width(),rectMax.width());
    }

    public static float getMaxWidth(float minWidth,float maxWidth){
        return minWidth < maxWidth ? maxWidth : minWidth;
    }
}

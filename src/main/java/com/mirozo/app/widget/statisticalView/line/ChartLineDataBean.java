/*
 * Holds one chart point: its value, the maxValue it is measured against, its x-axis label, and
 * scale, which is value divided by maxValue rounded to two decimals.
 */
package com.mirozo.app.widget.statisticalView.line;

import java.math.BigDecimal;

public class ChartLineDataBean {
    public float scale;
    public String xText;
    public BigDecimal value, maxValue;

    public ChartLineDataBean(BigDecimal value, BigDecimal maxValue, String xText) {
        this.value = value;
        this.maxValue = maxValue;
        this.xText = xText;
        // If either number is zero, scale is 0, and this also keeps divide from being called with
        // a zero maxValue.
        if (value.compareTo(BigDecimal.ZERO) == 0 || maxValue.compareTo(BigDecimal.ZERO) == 0) {
            this.scale = 0.0f;
        } else {
           this.scale= value.divide(maxValue, 2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }
}

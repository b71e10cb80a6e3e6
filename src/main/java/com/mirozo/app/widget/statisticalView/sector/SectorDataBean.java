/*
 * One pie slice: its color, its value and the total it is a share of, plus the sweep and start
 * angles that SectorView fills in later; scale is fixed when the object is built.
 */
package com.mirozo.app.widget.statisticalView.sector;

public class SectorDataBean {

    public int color;
    public float value;
    public float maxValue;
    public float scale;
    //圆弧当前的度数
    public float nowSweepAngle;
    //圆弧最大的度数
    public float maxSweepAngle;
    //圆弧开始的角度
    public float currentStartAngle;


    private SectorDataBean(){}

    public SectorDataBean(int color, float value, float maxValue) {
        this.color = color;
        this.value = value;
        this.maxValue = maxValue;
        // A zero value or a zero total gives scale 0, so the slice gets no sweep and no division
        // by zero occurs; for example, 2.55 of 8.3 gives a scale of about 0.307.
        if (value == 0 || maxValue == 0){
            scale =0;
        }else {
            scale = value / maxValue;
        }
    }

    @Override
    public String toString() {
        return "SectorDataBean{" +
                "color=" + color +
                ", value=" + value +
                ", maxValue=" + maxValue +
                ", scale=" + scale +
                ", nowSweepAngle=" + nowSweepAngle +
                ", maxSweepAngle=" + maxSweepAngle +
                ", currentStartAngle=" + currentStartAngle +
                '}';
    }
}

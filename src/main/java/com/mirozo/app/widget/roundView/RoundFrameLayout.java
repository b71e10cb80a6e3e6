/*
 * Gives a FrameLayout a GradientDrawable background built from XML attributes: shape, corner
 * radii, solid fill or two-color gradient, and border. A pressed fill color swaps in on touch down
 * and is restored on release or cancel. The constructor reads the attributes into fields and
 * installs the drawable once. Touch handling and the setters then mutate it through
 * getBackground() and keep solidColor and solidDownColor as the colors to switch between.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mirozo.app.R;

public class RoundFrameLayout extends FrameLayout {
    /**
     * The shape attribute indexes this array. The constants are 0 to 3 in this order, so index and
     * constant are the same.
     */
    private int[] shapeTypes = {GradientDrawable.RECTANGLE, GradientDrawable.OVAL, GradientDrawable.LINE, GradientDrawable.RING};
    private int shapeTpe;//形状

    //圆角
    private float cornerRadius;//四个圆角的半径   如果不设置每个方向的圆角 ，则设置全部圆角使用这个参数
    private float topLeftRadius;//上左圆角
    private float topRightRadius;//上右圆角
    private float bottomLeftRadius;//下左圆角
    private float bottomRightRadius;//下右圆角

    private int solidColor;//填充颜色
    /**
     * Equal to solidColor unless set, and equal colors disable the pressed-state swap.
     */
    private int solidDownColor;//点击时 填充颜色
    private boolean useGradient;//是否使用颜色渐变
    private int solidStartColor;//渐变开始颜色
    private int solidStopColor;//渐变结束颜色
    private int solidColorOrientation;//渐变方向

    private int strokeColor;//边框颜色
    private int strokeWidth;//边框宽度
    private int strokeDashWidth;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）  dash_gap 和 dash_width 必须都大于0
    private int strokeDashGap;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        // Passes no default style attribute, so only the attributes set in XML or the theme apply.
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every value is copied into a field before recycle(), because the TypedArray must not be
        // read after it is recycled.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout,defStyleAttr, 0);
        if (array != null) {
            // Must resolve to 0 to 3, otherwise the lookup in shapeTypes throws
            // ArrayIndexOutOfBoundsException.
            shapeTpe = array.getInt(R.styleable.RoundFrameLayout_flShapeTpe, shapeTypes[0]);
            //圆角
            cornerRadius = array.getLayoutDimension(R.styleable.RoundFrameLayout_flCornerRadius, 0);
            topLeftRadius = array.getLayoutDimension(R.styleable.RoundFrameLayout_flTopLeftRadius, 0);
            topRightRadius = array.getLayoutDimension(R.styleable.RoundFrameLayout_flTopRightRadius, 0);
            bottomLeftRadius = array.getLayoutDimension(R.styleable.RoundFrameLayout_flBottomLeftRadius, 0);
            bottomRightRadius = array.getLayoutDimension(R.styleable.RoundFrameLayout_flBottomRightRadius, 0);

            //填充
            solidColor = array.getColor(R.styleable.RoundFrameLayout_flSolidColor, Color.TRANSPARENT);
            // The fallback is solidColor as read one line earlier, so this attribute has to be
            // read after the fill color.
            solidDownColor = array.getColor(R.styleable.RoundFrameLayout_flSolidDownColor, solidColor);
            useGradient = array.getBoolean(R.styleable.RoundFrameLayout_flUseGradient, false);
            solidStartColor = array.getColor(R.styleable.RoundFrameLayout_flSolidStartColor, Color.TRANSPARENT);
            solidStopColor = array.getColor(R.styleable.RoundFrameLayout_flSolidStopColor, Color.TRANSPARENT);
            solidColorOrientation = array.getInt(R.styleable.RoundFrameLayout_flSolidColorOrientation, 0);

            //边框
            strokeColor = array.getColor(R.styleable.RoundFrameLayout_flStrokeColor, Color.TRANSPARENT);
            strokeWidth = array.getDimensionPixelSize(R.styleable.RoundFrameLayout_flStrokeWidth, 0);
            strokeDashWidth = array.getDimensionPixelSize(R.styleable.RoundFrameLayout_flStrokeDashWidth, 0);
            strokeDashGap = array.getDimensionPixelSize(R.styleable.RoundFrameLayout_flStrokeDashGap, 0);
            array.recycle();

            GradientDrawable drawable = new GradientDrawable();
            if (useGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(solidColorOrientation));
                drawable.setColors(new int[]{solidStartColor, solidStopColor});
            } else {
                drawable.setColor(solidColor);
            }

            drawable.setShape(shapeTypes[shapeTpe]);
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                // A non-zero uniform radius wins. For example, a cornerRadius of 0 with a
                // bottomRightRadius of 6 fills radii[4] and radii[5] only.
                if (cornerRadius != 0) {
                    drawable.setCornerRadius(cornerRadius);
                } else {
                    float[] radii = new float[8];
                    radii[0] = radii[1] = topLeftRadius;
                    radii[2] = radii[3] = topRightRadius;
                    radii[4] = radii[5] = bottomRightRadius;
                    radii[6] = radii[7] = bottomLeftRadius;
                    drawable.setCornerRadii(radii);
                }
            }

            // A border is added only when its width is positive.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }

            setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // UP and CANCEL reach this method only if ACTION_DOWN was consumed. If the layout is not
        // clickable, the superclass returns false on down and the fill color is restored at once.
        // A child that consumes the touch keeps this method from running at all.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgDownColor();
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgColor();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgColor();
                }
                break;
        }

        // The return value is the superclass's, so whether the touch is consumed depends on the
        // layout's clickable state.
        boolean handled = super.onTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_DOWN
                && !useGradient && solidColor != solidDownColor) {
            drawBgColor();
        }
        return handled;
    }

    /**
     * 设置填充颜色
     * @param color
     */
    public void setBgColor(int color) {
        if (solidDownColor == solidColor) {
            solidDownColor = color;
        }
        solidColor = color;
        drawBgColor();
    }

    /**
     * 设置 同一个填充颜色 和 点击后的 填充颜色
     * @param color
     */
    public void setBgWithDownColor(int color) {
        // Setting both colors the same means a touch no longer changes the fill.
        solidColor = color;
        solidDownColor = color;
        drawBgColor();
    }

    private void drawBgColor() {
        // Assumes the background is still the GradientDrawable from the constructor. Any other
        // background causes a ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(solidColor);
    }

    private void drawBgDownColor() {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(solidDownColor);
    }

    /**
     * useGradient is not changed here. If it is false and the fill colors differ, a later press or
     * release calls setColor and replaces this gradient with a solid fill.
     */
    public void setBgColors(int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置背景渲染方向
        gradientDrawable.setOrientation(orientation);
        //设置背景颜色
        gradientDrawable.setColors(color);
    }

    /**
     * Keeps the width and dash pattern from construction and changes only the color.
     */
    public void setStrokeColor(int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置边框颜色
        strokeColor = color;
        gradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    /**
     * Returns the stored fill color, not the drawable's current color. While pressed, or after
     * setBgColors, the two can differ.
     */
    public int getBgColor() {
        return solidColor;
    }

    /**
     * Only stores the color. It is used from the next touch down, provided it differs from
     * solidColor and no gradient is in use.
     */
    public void setBgDownColor(int color) {
        solidDownColor = color;
    }
}

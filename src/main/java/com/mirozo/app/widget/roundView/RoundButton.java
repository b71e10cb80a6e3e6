/*
 * Gives a button a GradientDrawable background built from XML attributes: shape, corner radii, a
 * solid fill or two-color gradient, and an optional dashed or solid border. The constructor reads
 * every attribute into fields, then builds and installs the drawable once. The touch handler and
 * setters later mutate that same drawable by casting getBackground(). A separate pressed fill
 * color swaps in on touch down and back on release or cancel, but only when no gradient is used.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.mirozo.app.R;

public class RoundButton extends AppCompatButton {
    /**
     * The shape attribute is used as an index into this array. These GradientDrawable constants
     * are 0 to 3 in this order, so index and constant coincide.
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
     * Defaults to solidColor when the attribute is absent. Equal colors switch off the
     * pressed-state swap in onTouchEvent.
     */
    private int solidDownColor;//填充颜色 按下
    private boolean useGradient;//是否使用颜色渐变
    private int solidStartColor;//渐变开始颜色
    private int solidStopColor;//渐变结束颜色
    private int solidColorOrientation;//渐变方向

    private int strokeColor;//边框颜色
    private int strokeWidth;//边框宽度
    private int strokeDashWidth;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）  dash_gap 和 dash_width 必须都大于0
    private int strokeDashGap;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）


    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        // Passing the platform button style keeps the normal button look for everything except the
        // background, which the constructor replaces.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All values are copied into fields before array.recycle(), because the TypedArray must
        // not be read after it is recycled.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundButton,defStyleAttr, 0);
        if (array != null) {
            // The stored value must lie in 0 to 3, otherwise shapeTypes[shapeTpe] below throws
            // ArrayIndexOutOfBoundsException.
            shapeTpe = array.getInt(R.styleable.RoundButton_btShapeTpe, shapeTypes[0]);
            //圆角
            cornerRadius = array.getLayoutDimension(R.styleable.RoundButton_btCornerRadius, 0);
            topLeftRadius = array.getLayoutDimension(R.styleable.RoundButton_btTopLeftRadius, 0);
            topRightRadius = array.getLayoutDimension(R.styleable.RoundButton_btTopRightRadius, 0);
            bottomLeftRadius = array.getLayoutDimension(R.styleable.RoundButton_btBottomLeftRadius, 0);
            bottomRightRadius = array.getLayoutDimension(R.styleable.RoundButton_btBottomRightRadius, 0);

            //填充
            solidColor = array.getColor(R.styleable.RoundButton_btSolidColor, Color.TRANSPARENT);
            solidDownColor = array.getColor(R.styleable.RoundButton_btSolidDownColor, solidColor);
            useGradient = array.getBoolean(R.styleable.RoundButton_btUseGradient, false);
            solidStartColor = array.getColor(R.styleable.RoundButton_btSolidStartColor, Color.TRANSPARENT);
            solidStopColor = array.getColor(R.styleable.RoundButton_btSolidStopColor, Color.TRANSPARENT);
            solidColorOrientation = array.getInt(R.styleable.RoundButton_btSolidColorOrientation, 0);

            //边框
            strokeColor = array.getColor(R.styleable.RoundButton_btStrokeColor, Color.TRANSPARENT);
            strokeWidth = array.getDimensionPixelSize(R.styleable.RoundButton_btStrokeWidth, 0);
            strokeDashWidth = array.getDimensionPixelSize(R.styleable.RoundButton_btStrokeDashWidth, 0);
            strokeDashGap = array.getDimensionPixelSize(R.styleable.RoundButton_btStrokeDashGap, 0);
            array.recycle();

            GradientDrawable drawable = new GradientDrawable();
            // Gradient and solid fill are exclusive. With useGradient set, solidColor is not
            // applied to the drawable.
            if (useGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(solidColorOrientation));
                drawable.setColors(new int[]{solidStartColor, solidStopColor});
            } else {
                drawable.setColor(solidColor);
            }

            drawable.setShape(shapeTypes[shapeTpe]);
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                // A non-zero uniform radius wins over the per-corner values. For example, a
                // cornerRadius of 0 with a topLeftRadius of 8 produces radii {8,8,0,0,0,0,0,0},
                // rounding only the top-left corner.
                if (cornerRadius != 0) {
                    drawable.setCornerRadius(cornerRadius);
                } else {
                    // GradientDrawable takes x/y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, which is why bottomRight is filled before
                    // bottomLeft.
                    float[] radii = new float[8];
                    radii[0] = radii[1] = topLeftRadius;
                    radii[2] = radii[3] = topRightRadius;
                    radii[4] = radii[5] = bottomRightRadius;
                    radii[6] = radii[7] = bottomLeftRadius;
                    drawable.setCornerRadii(radii);
                }
            }

            // With width 0 no border is set at all. A dash width and gap both left at 0 give a
            // solid line.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }

            setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so secondary-pointer actions match no case and leave the fill
        // unchanged.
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

        // Always delegates to the superclass, so click handling and its return value stay those of
        // the normal button.
        return super.onTouchEvent(event);
    }

    /**
     * Also updates the field, so a later release restores this new color instead of the original
     * one.
     */
    public void setBgColor(int color) {
        if (solidDownColor == solidColor) {
            solidDownColor = color;
        }
        solidColor = color;
        drawBgColor();
    }

    /**
     * Setting both colors to the same value turns off the pressed-color swap in onTouchEvent.
     */
    public void setBgWithDownColor(int color) {
        solidColor = color;
        solidDownColor = color;
        drawBgColor();
    }

    private void drawBgColor() {
        // Assumes the background is still the GradientDrawable installed by the constructor. Any
        // other background causes a ClassCastException here.
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(solidColor);
    }

    private void drawBgDownColor() {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(solidDownColor);
    }

    /**
     * This does not change useGradient. If useGradient is false and the two solid colors differ,
     * the next press or release calls setColor, which replaces this gradient with a solid fill.
     */
    public void setBgColors(int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置背景渲染方向
        gradientDrawable.setOrientation(orientation);
        //设置背景颜色
        gradientDrawable.setColors(color);
    }

    /**
     * Reuses the width and dash values read in the constructor, so only the color changes.
     */
    public void setStrokeColor(int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置边框颜色
        strokeColor = color;
        gradientDrawable.setStroke(strokeWidth, color, strokeDashWidth, strokeDashGap);
    }

    /**
     * Only stores the color. It is first shown on the next touch down, and only if it differs from
     * solidColor and no gradient is in use.
     */
    public void setBgDownColor(int color) {
        solidDownColor = color;
    }
}

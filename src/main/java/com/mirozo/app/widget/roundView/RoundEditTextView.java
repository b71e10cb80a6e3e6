/*
 * Gives an edit text a GradientDrawable background built from XML attributes, much as the round
 * button does but with no pressed-state color. The constructor reads shape, corner radii, fill or
 * gradient, and border settings into fields, then installs one drawable. The setters later mutate
 * that drawable through getBackground(), so they depend on it still being the installed
 * background.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirozo.app.R;

public class RoundEditTextView extends AppCompatEditText {
    /**
     * The shape attribute indexes this array. The constants are 0 to 3 in this order, so the index
     * equals the constant.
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
    private boolean useGradient;//是否使用颜色渐变
    private int solidStartColor;//渐变开始颜色
    private int solidStopColor;//渐变结束颜色
    private int solidColorOrientation;//渐变方向

    private int strokeColor;//边框颜色
    private int strokeWidth;//边框宽度
    private int strokeDashWidth;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）  dash_gap 和 dash_width 必须都大于0
    private int strokeDashGap;//边框虚线 dashWidth/dashGap（虚线宽/虚线间隔）

    public RoundEditTextView(Context context) {
        this(context, null);
    }

    public RoundEditTextView(Context context, AttributeSet attrs) {
        // Uses the platform edit text style so that everything except the background keeps the
        // normal edit text look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RoundEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundEditTextView,defStyleAttr, 0);
        if (array != null) {
            // Must resolve to 0 to 3, otherwise the shapeTypes lookup below throws
            // ArrayIndexOutOfBoundsException.
            shapeTpe = array.getInt(R.styleable.RoundEditTextView_etShapeTpe, shapeTypes[0]);
            //圆角
            cornerRadius = array.getLayoutDimension(R.styleable.RoundEditTextView_etCornerRadius, 0);
            topLeftRadius = array.getLayoutDimension(R.styleable.RoundEditTextView_etTopLeftRadius, 0);
            topRightRadius = array.getLayoutDimension(R.styleable.RoundEditTextView_etTopRightRadius, 0);
            bottomLeftRadius = array.getLayoutDimension(R.styleable.RoundEditTextView_etBottomLeftRadius, 0);
            bottomRightRadius = array.getLayoutDimension(R.styleable.RoundEditTextView_etBottomRightRadius, 0);

            //填充
            solidColor = array.getColor(R.styleable.RoundEditTextView_etSolidColor, Color.TRANSPARENT);
            useGradient = array.getBoolean(R.styleable.RoundEditTextView_etUseGradient, false);
            solidStartColor = array.getColor(R.styleable.RoundEditTextView_etSolidStartColor, Color.TRANSPARENT);
            solidStopColor = array.getColor(R.styleable.RoundEditTextView_etSolidStopColor, Color.TRANSPARENT);
            solidColorOrientation = array.getInt(R.styleable.RoundEditTextView_etSolidColorOrientation, 0);

            //边框
            strokeColor = array.getColor(R.styleable.RoundEditTextView_etStrokeColor, Color.TRANSPARENT);
            strokeWidth = array.getDimensionPixelSize(R.styleable.RoundEditTextView_etStrokeWidth, 0);
            strokeDashWidth = array.getDimensionPixelSize(R.styleable.RoundEditTextView_etStrokeDashWidth, 0);
            strokeDashGap = array.getDimensionPixelSize(R.styleable.RoundEditTextView_etStrokeDashGap, 0);
            array.recycle();

            GradientDrawable drawable = new GradientDrawable();
            // With a gradient, solidColor is read but never applied.
            if (useGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(solidColorOrientation));
                drawable.setColors(new int[]{solidStartColor, solidStopColor});
            } else {
                drawable.setColor(solidColor);
            }

            drawable.setShape(shapeTypes[shapeTpe]);
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                // A non-zero uniform radius overrides the four per-corner values. Otherwise radii
                // holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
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

            // A border is added only when the width is positive. Dash width and gap decide whether
            // it is dashed.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }

            setBackground(drawable);
        }
    }

    /**
     * Changes only the drawable, not the solidColor field. No other shown method reads that field
     * after construction.
     */
    public void setBgColor(int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(color);
    }

    /**
     * Replaces the fill with a gradient of the given colors and orientation on the existing
     * drawable. The useGradient field is not updated.
     */
    public void setBgColors(int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置背景渲染方向
        gradientDrawable.setOrientation(orientation);
        //设置背景颜色
        gradientDrawable.setColors(color);
    }

    /**
     * Keeps the width and dash settings from the constructor and changes only the border color.
     */
    public void setStrokeColor(int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        //设置边框颜色
        strokeColor = color;
        gradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }
}

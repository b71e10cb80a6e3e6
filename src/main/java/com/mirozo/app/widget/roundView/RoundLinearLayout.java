/*
 * Builds the layout's background as a GradientDrawable from XML attributes once, in the
 * three-argument constructor, and then changes that same drawable in place. The constructor reads
 * the shape, corner radii, a solid or two-color gradient fill and an optional dashed stroke, then
 * installs the drawable with setBackground. Touch events swap the fill between a normal and a
 * pressed color, and the public setters later recolor the fill, gradient or stroke. Every later
 * method casts getBackground() back to GradientDrawable, so it relies on the constructor having
 * installed that drawable and on nothing else replacing the background.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.mirozo.app.R;

public class RoundLinearLayout extends LinearLayout {


    /**
     * Index into shapeTypes, not a GradientDrawable constant: 0 picks RECTANGLE and 3 picks RING.
     * The attribute default shapeTypes[0] is RECTANGLE, whose value 0 also works as index 0.
     */
    private int                    shapeTpe;

    private float                  cornerRadius;
    private float                  topLeftRadius;
    private float                  topRightRadius;
    private float                  bottomLeftRadius;
    private float                  bottomRightRadius;

    private int                    solidColor;
    /**
     * Fill shown while pressed. It defaults to solidColor, so an unset attribute leaves the two
     * equal and turns off the press swap in onTouchEvent.
     */
    private int                    solidDownColor;

    private boolean                useGradient;
    private int                    solidStartColor;
    private int                    solidStopColor;
    private int                    solidColorOrientation;

    private int                    strokeWidth;
    private int                    strokeColor;
    private int                    strokeDashWidth;
    private int                    strokeDashGap;
    private int[]                  shapeTypes = {
            GradientDrawable.RECTANGLE,
            GradientDrawable.OVAL,
            GradientDrawable.LINE,
            GradientDrawable.RING };

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reading through the theme lets a style under defStyleAttr supply values not set in XML.
        // The array is recycled only after every value has been copied into a field.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout,
                defStyleAttr, 0);

        if (typedArray != null) {
            shapeTpe = typedArray.getInt(R.styleable.RoundLinearLayout_viewShapeTpe, shapeTypes[0]);

            // A nonzero value here later overrides all four per-corner radii.
            cornerRadius = typedArray.getLayoutDimension(R.styleable.RoundLinearLayout_viewCornerRadius, 0);

            topLeftRadius = typedArray.getLayoutDimension(R.styleable.RoundLinearLayout_viewTopLeftRadius, 0);
            topRightRadius = typedArray.getLayoutDimension(R.styleable.RoundLinearLayout_viewTopRightRadius, 0);

            bottomLeftRadius = typedArray.getLayoutDimension(R.styleable.RoundLinearLayout_viewBottomLeftRadius, 0);
            bottomRightRadius = typedArray.getLayoutDimension(R.styleable.RoundLinearLayout_viewBottomRightRadius, 0);

            solidColor = typedArray.getColor(R.styleable.RoundLinearLayout_viewSolidColor, 0);

            solidDownColor = typedArray.getColor(R.styleable.RoundLinearLayout_viewSolidDownColor, solidColor);

            useGradient = typedArray.getBoolean(R.styleable.RoundLinearLayout_viewUseGradient, false);
            solidStartColor = typedArray.getColor(R.styleable.RoundLinearLayout_viewSolidStartColor, 0);
            solidStopColor = typedArray.getColor(R.styleable.RoundLinearLayout_viewSolidStopColor, 0);
            solidColorOrientation = typedArray.getInt(R.styleable.RoundLinearLayout_viewSolidColorOrientation, 0);

            strokeColor = typedArray.getColor(R.styleable.RoundLinearLayout_viewStrokeColor, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundLinearLayout_viewStrokeWidth, 0);
            strokeDashWidth = typedArray.getDimensionPixelSize(R.styleable.RoundLinearLayout_viewStrokeDashWidth, 0);
            strokeDashGap = typedArray.getDimensionPixelSize(R.styleable.RoundLinearLayout_viewStrokeDashGap, 0);

            typedArray.recycle();

            GradientDrawable drawable = new GradientDrawable();

            // With useGradient, the start and stop colors run along the orientation mapped from
            // solidColorOrientation, and solidColor is not applied. Otherwise a single fill is
            // used.
            if (useGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(solidColorOrientation));
                drawable.setColors(new int[] { solidStartColor, solidStopColor });
            } else {
                drawable.setColor(solidColor);
            }
            drawable.setShape(shapeTypes[shapeTpe]);

            // Radii apply only to rectangles. For example, cornerRadius 0 with topLeft 8 and the
            // rest 0 gives {8,8,0,0,0,0,0,0}, which rounds just the top-left corner.
            // setCornerRadii takes an x,y pair per corner, clockwise from the top-left.
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                if (cornerRadius != 0) {
                    drawable.setCornerRadius(cornerRadius);
                } else {
                    drawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
                }
            }

            // A stroke is added only for a positive width. A dash width of 0 draws it as a solid
            // line.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }

            setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Press feedback runs only for a solid fill whose pressed color differs. Both ACTION_UP
        // and ACTION_CANCEL restore solidColor, so an aborted press does not leave the pressed
        // color behind. The event is always passed on to LinearLayout afterwards.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgDownColor();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgColor();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (!useGradient && solidColor != solidDownColor) {
                    drawBgColor();
                }
                break;
            }
        }
        boolean handled = super.onTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_DOWN
                && !useGradient && solidColor != solidDownColor) {
            drawBgColor();
        }
        return handled;
    }

    public void setBgColor(int fillColor) {
        if (solidDownColor == solidColor) {
            solidDownColor = fillColor;
        }
        solidColor = fillColor;
        drawBgColor();
    }

    /**
     * Making both colors equal disables the press swap until setBgDownColor supplies a different
     * value.
     */
    public void setBgWithDownColor(int color) {
        solidColor = color;
        solidDownColor = color;
        drawBgColor();
    }

    private void drawBgColor() {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(solidColor);
    }

    private void drawBgDownColor() {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(solidDownColor);
    }

    /**
     * Replaces the fill on the existing drawable with the given gradient. The useGradient field is
     * left as it was.
     */
    public void setBgColors(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
    }

    /**
     * Keeps the stored width and dash settings and changes only the color. If no width came from
     * XML, the call still passes width 0.
     */
    public void setStrokeColor(int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        this.strokeColor = strokeColor;
        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    /**
     * Only stores the value. It takes effect at the next ACTION_DOWN, and only when it differs
     * from solidColor and no gradient is in use.
     */
    public void setBgDownColor(int solidDownColor) {
        this.solidDownColor = solidDownColor;
    }

}

/*
 * Builds the layout's background as a GradientDrawable from rl-prefixed XML attributes, in the
 * same way as the rounded linear layout. It adds optional sizing that fixes one side as a multiple
 * of the other. The constructor reads shape, radii, fill, stroke and the two ratios, then installs
 * the drawable. onTouchEvent and the setters mutate that drawable through a cast of
 * getBackground(). onMeasure consults the ratio fields each pass, and setWithRatio and
 * setHeightRatio keep at most one of them nonzero.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.mirozo.app.R;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Index into shapeTypes taken from rlShapeTpe. The default shapeTypes[0] is RECTANGLE, whose
     * value 0 selects index 0.
     */
    private int                    shapeTpe;

    private float                  cornerRadius;
    private float                  topLeftRadius;
    private float                  topRightRadius;
    private float                  bottomLeftRadius;
    private float                  bottomRightRadius;

    private int                    solidColor;
    /**
     * Pressed fill. It defaults to solidColor, and when the two are equal touches leave the
     * background unchanged.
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

    /**
     * Width expressed as a multiple of the height spec's size. onMeasure uses it only while
     * heightRatio is 0.
     */
    private float                  withRatio;
    /**
     * Height expressed as a multiple of the width spec's size. onMeasure uses it only while
     * withRatio is 0.
     */
    private float                  heightRatio;
    private int[]                  shapeTypes = {
            GradientDrawable.RECTANGLE,
            GradientDrawable.OVAL,
            GradientDrawable.LINE,
            GradientDrawable.RING };

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Theme lookup lets a default style fill in values missing from XML. Every value is copied
        // out before recycle, because the array must not be read after that call.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout,
                defStyleAttr, 0);

        if (typedArray != null) {
            shapeTpe = typedArray.getInt(R.styleable.RoundRelativeLayout_rlShapeTpe, shapeTypes[0]);

            // A nonzero overall radius wins over the four per-corner values below.
            cornerRadius = typedArray.getLayoutDimension(R.styleable.RoundRelativeLayout_rlCornerRadius, 0);

            topLeftRadius = typedArray.getLayoutDimension(R.styleable.RoundRelativeLayout_rlTopLeftRadius, 0);
            topRightRadius = typedArray.getLayoutDimension(R.styleable.RoundRelativeLayout_rlTopRightRadius, 0);

            bottomLeftRadius = typedArray.getLayoutDimension(R.styleable.RoundRelativeLayout_rlBottomLeftRadius, 0);
            bottomRightRadius = typedArray.getLayoutDimension(R.styleable.RoundRelativeLayout_rlBottomRightRadius, 0);

            solidColor = typedArray.getColor(R.styleable.RoundRelativeLayout_rlSolidColor, 0);

            solidDownColor = typedArray.getColor(R.styleable.RoundRelativeLayout_rlSolidDownColor, solidColor);

            useGradient = typedArray.getBoolean(R.styleable.RoundRelativeLayout_rlUseGradient, false);
            solidStartColor = typedArray.getColor(R.styleable.RoundRelativeLayout_rlSolidStartColor, 0);
            solidStopColor = typedArray.getColor(R.styleable.RoundRelativeLayout_rlSolidStopColor, 0);
            solidColorOrientation = typedArray.getInt(R.styleable.RoundRelativeLayout_rlSolidColorOrientation, 0);

            strokeColor = typedArray.getColor(R.styleable.RoundRelativeLayout_rlStrokeColor, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundRelativeLayout_rlStrokeWidth, 0);
            strokeDashWidth = typedArray.getDimensionPixelSize(R.styleable.RoundRelativeLayout_rlStrokeDashWidth, 0);
            strokeDashGap = typedArray.getDimensionPixelSize(R.styleable.RoundRelativeLayout_rlStrokeDashGap, 0);

            // Both ratios default to 0, which leaves measurement entirely to RelativeLayout. If
            // XML sets both to nonzero values, onMeasure also falls through to the plain case.
            withRatio = typedArray.getFloat(R.styleable.RoundRelativeLayout_rlWithRatio, 0f);
            heightRatio = typedArray.getFloat(R.styleable.RoundRelativeLayout_rlHeightRatio, 0f);

            typedArray.recycle();

            GradientDrawable drawable = new GradientDrawable();

            // The gradient path ignores solidColor, and the solid path ignores the start and stop
            // colors.
            if (useGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(solidColorOrientation));
                drawable.setColors(new int[] { solidStartColor, solidStopColor });
            } else {
                drawable.setColor(solidColor);
            }
            drawable.setShape(shapeTypes[shapeTpe]);

            // Example: all corners 0 except bottomRight 12 gives {0,0,0,0,12,12,0,0}. Pairs are
            // x,y per corner, clockwise from the top-left.
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                if (cornerRadius != 0) {
                    drawable.setCornerRadius(cornerRadius);
                } else {
                    drawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
                }
            }

            // Zero stroke width adds no border. Zero dash width makes any border solid.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }

            setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The color swap happens only for a solid fill with a distinct pressed color. UP and
        // CANCEL both restore the normal color before RelativeLayout handles the event.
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
     * Equal normal and pressed colors switch off the press swap.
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
     * Installs a gradient on the current drawable without changing useGradient.
     */
    public void setBgColors(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
    }

    /**
     * Reuses the stored width and dash values, so only the color changes.
     */
    public void setStrokeColor(int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        this.strokeColor = strokeColor;
        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    /**
     * Stored only. It is applied at the next press if it differs from solidColor.
     */
    public void setBgDownColor(int solidDownColor) {
        this.solidDownColor = solidDownColor;
    }

    /**
     * Clearing heightRatio leaves exactly one ratio active, which steers onMeasure into the
     * width-from-height branch.
     */
    public void setWithRatio(float ratio) {
        withRatio = ratio;
        heightRatio = 0;
        requestLayout();
    }

    /**
     * Clearing withRatio selects the height-from-width branch in onMeasure.
     */
    public void setHeightRatio(float ratio) {
        heightRatio = ratio;
        withRatio = 0;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a height spec of size 200 with withRatio 1.5 forces an EXACTLY width of 300.
        // The int cast truncates, so 1.33 on 200 gives 266. The size is read whatever the spec
        // mode, so an UNSPECIFIED spec of size 0 yields width 0.
        if (withRatio != 0 && heightRatio == 0) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((int) ((MeasureSpec.getSize(heightMeasureSpec)) * withRatio), MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        } else if (withRatio == 0 && heightRatio != 0) {
            // Mirror case: a width spec of size 400 with heightRatio 0.5 forces an EXACTLY height
            // of 200, while the width spec passes through unchanged.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec((int) ((MeasureSpec.getSize(widthMeasureSpec)) * heightRatio), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

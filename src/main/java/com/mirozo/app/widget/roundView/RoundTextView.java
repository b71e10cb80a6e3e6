/*
 * Gives a text view a GradientDrawable background built from rtv-prefixed XML attributes. The
 * drawable's shape, corner radii, fill (solid or two-color gradient) and border are fixed in the
 * three-argument constructor. After that, touches swap the fill between a normal and a pressed
 * color. The setters recolor the fill, install a gradient or redraw the border on that same
 * drawable. They reach it by casting getBackground(), so they depend on the background not having
 * been replaced.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.mirozo.app.R;

public class RoundTextView extends AppCompatTextView {

    /**
     * Index into shapeTypes. The default shapeTypes[0] is RECTANGLE, whose value 0 selects index
     * 0.
     */
    private int                    shapeTpe;                    //形状类型

    private float                  rtvRadius;
    private float                  rtvRadiusTopLeft;
    private float                  rtvRadiusTopRight;
    private float                  rtvRadiusBottomLeft;

    private float                  rtvRadiusBottomRight;

    private int                    rtvBgColor;                  //背景颜色
    /**
     * Defaults to rtvBgColor, and equal values disable the press swap in onTouchEvent.
     */
    private int                    rtvBgDownColor;              //按下时的背景颜色

    private boolean                rtvUseGradient;             //是否使用渐变色
    private int                    rtvBgStartColor;             //背景渐变开始颜色
    private int                    rtvBgStopColor;              //背景渐变停止颜色
    private int                    rtvBgColorOrientation;       //背景渐变方向

    private int                    rtvBorderWidth;              //边框宽度
    private int                    rtvBorderColor;              //边框颜色

    private int                    rtvBtrokeDashWidth;

    private int                    rtvBorderDashGap;

    private int[]                  shapeTypes                    = {
            GradientDrawable.RECTANGLE,
            GradientDrawable.OVAL,
            GradientDrawable.LINE,
            GradientDrawable.RING };

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);

        if (typedArray != null) {
            shapeTpe = typedArray.getInt(R.styleable.RoundTextView_rtvShapeTpe, shapeTypes[0]);

            // getDimension yields float pixels. A nonzero rtvRadius overrides the per-corner
            // radii.
            rtvRadius = typedArray.getDimension(R.styleable.RoundTextView_rtvRadius, 0);

            rtvRadiusTopLeft = typedArray.getDimension(R.styleable.RoundTextView_rtvRadiusTopLeft, 0);
            rtvRadiusTopRight = typedArray.getDimension(R.styleable.RoundTextView_rtvRadiusTopRight, 0);

            rtvRadiusBottomLeft = typedArray.getDimension(R.styleable.RoundTextView_rtvRadiusBottomLeft, 0);
            rtvRadiusBottomRight = typedArray.getDimension(R.styleable.RoundTextView_rtvRadiusBottomRight, 0);

            rtvBgColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgColor, 0);
            rtvBgDownColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgDownColor, rtvBgColor);

            rtvUseGradient = typedArray.getBoolean(R.styleable.RoundTextView_rtvUseGradient, false);

            rtvBgStartColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgStartColor, 0);
            rtvBgStopColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgStopColor, 0);
            rtvBgColorOrientation = typedArray.getInt(R.styleable.RoundTextView_rtvBgColorOrientation, 0);

            rtvBorderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            // The border color falls back to black, so setting only a border width draws a black
            // border.
            rtvBorderColor = typedArray.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);

            rtvBtrokeDashWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderDashWidth, 0);
            rtvBorderDashGap = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderDashGap, 0);

            typedArray.recycle();

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shapeTypes[shapeTpe]);

            // The gradient uses the orientation mapped from rtvBgColorOrientation and ignores
            // rtvBgColor. The solid path uses only rtvBgColor.
            if (rtvUseGradient) {
                drawable.setOrientation(RoundUtil.mapIntToValue(rtvBgColorOrientation));
                drawable.setColors(new int[] { rtvBgStartColor, rtvBgStopColor });
            } else {
                drawable.setColor(rtvBgColor);
            }

            // Example: rtvRadius 0 with top-left and top-right 6 gives {6,6,6,6,0,0,0,0}, which
            // rounds only the top edge.
            if (shapeTypes[shapeTpe] == GradientDrawable.RECTANGLE) {
                if (rtvRadius != 0) {
                    drawable.setCornerRadius(rtvRadius);
                } else {
                    drawable.setCornerRadii(new float[] {  rtvRadiusTopLeft, rtvRadiusTopLeft,
                            rtvRadiusTopRight, rtvRadiusTopRight, rtvRadiusBottomRight, rtvRadiusBottomRight,
                            rtvRadiusBottomLeft, rtvRadiusBottomLeft });
                }
            }

            // Uses the dash width and gap, so a zero dash width draws a solid border. The border is
            // drawn only when the width is positive.
            if (rtvBorderWidth > 0) {
                drawable.setStroke(rtvBorderWidth, rtvBorderColor, rtvBtrokeDashWidth, rtvBorderDashGap);
            }
            setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a solid fill with a distinct pressed color reacts. Both UP and CANCEL restore
        // rtvBgColor, and the event always reaches the text view's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!rtvUseGradient && rtvBgColor != rtvBgDownColor) {
                    drawBgDownColor();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!rtvUseGradient && rtvBgColor != rtvBgDownColor) {
                    drawBgColor();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (!rtvUseGradient && rtvBgColor != rtvBgDownColor) {
                    drawBgColor();
                }
                break;
            }
        }
        boolean handled = super.onTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_DOWN
                && !rtvUseGradient && rtvBgColor != rtvBgDownColor) {
            drawBgColor();
        }
        return handled;
    }

    public void setBgColor(int fillColor) {
        if (rtvBgDownColor == rtvBgColor) {
            rtvBgDownColor = fillColor;
        }
        rtvBgColor = fillColor;
        drawBgColor();
    }

    /**
     * Setting both colors to one value turns off press feedback.
     */
    public void setBgWithDownColor(int color) {
        rtvBgColor = color;
        rtvBgDownColor = color;
        drawBgColor();
    }

    /**
     * Returns the stored normal fill, not the pressed one, even while a press is showing.
     */
    public int getBgColor() {
        return rtvBgColor;
    }

    private void drawBgColor() {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(rtvBgColor);
    }

    private void drawBgDownColor() {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(rtvBgDownColor);
    }

    /**
     * Replaces the fill with a gradient on the existing drawable. rtvUseGradient keeps its earlier
     * value.
     */
    public void setBgColors(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
    }

    /**
     * A width of 0 or less sets stroke width 0, which hides the border. No fields are updated, so
     * the stored border values stay as read from XML.
     */
    public void setBorder(int borderWidth, int btrokeColor) {
        if (borderWidth > 0) {
            GradientDrawable drawable = (GradientDrawable) getBackground();
            drawable.setStroke(borderWidth, btrokeColor);
        } else {
            GradientDrawable drawable = (GradientDrawable) getBackground();
            drawable.setStroke(0, btrokeColor);
        }

    }
}

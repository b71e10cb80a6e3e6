/*
 * FrameLayout that draws a rounded card in hl_shadowBackColor with a soft shadow around it, and
 * keeps its children inside the card. The sides listed by hl_*Show get the shadow's room as
 * padding; hl_shadowBackColorClicked is the card colour while pressed.
 */
package com.mirozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.mirozo.app.R;

public class ShadowLayout extends FrameLayout {

    private int shadowColor;
    private float shadowLimit;
    private float dx;
    private float dy;
    /**
     * Corner radii as x,y pairs, in the order top-left, top-right, bottom-right, bottom-left,
     * which is what Path.addRoundRect reads.
     */
    private float[] radii;
    private boolean showShadow;
    private int backColor;
    private int backColorClicked;
    /**
     * Room in pixels kept for the shadow on each side; the card is inset by these amounts.
     */
    private int left, top, right, bottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        showShadow = a.getBoolean(R.styleable.ShadowLayout_hl_isShowShadow, true);
        shadowColor = a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        shadowLimit = a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 5 * dp);
        dx = a.getDimension(R.styleable.ShadowLayout_hl_dx, 0);
        dy = a.getDimension(R.styleable.ShadowLayout_hl_dy, 0);
        float r = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        float lt = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_leftTop, r);
        float rt = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_rigthTop, r);
        float rb = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_rightBottom, r);
        float lb = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_leftBottom, r);
        radii = new float[]{lt, lt, rt, rt, rb, rb, lb, lb};
        backColor = a.getColor(R.styleable.ShadowLayout_hl_shadowBackColor, Color.WHITE);
        backColorClicked = a.getColor(R.styleable.ShadowLayout_hl_shadowBackColorClicked, backColor);
        int pad = showShadow ? (int) shadowLimit : 0;
        // A shown side gets the shadow radius plus the size of the offset along that axis:
        // shadowLimit 10 px with dx 4 px gives 14 px left and right. With the shadow off, the
        // offset alone is still kept. A side that is turned off gets 0, so the card reaches that
        // edge and leaves no room for a shadow there.
        left = a.getBoolean(R.styleable.ShadowLayout_hl_leftShow, true) ? pad + (int) Math.abs(dx) : 0;
        right = a.getBoolean(R.styleable.ShadowLayout_hl_rightShow, true) ? pad + (int) Math.abs(dx) : 0;
        top = a.getBoolean(R.styleable.ShadowLayout_hl_topShow, true) ? pad + (int) Math.abs(dy) : 0;
        bottom = a.getBoolean(R.styleable.ShadowLayout_hl_bottomShow, true) ? pad + (int) Math.abs(dy) : 0;
        a.recycle();
        // The room is added to the padding set in the layout, so children stay inside the card.
        setPadding(getPaddingLeft() + left, getPaddingTop() + top, getPaddingRight() + right, getPaddingBottom() + bottom);
        // ViewGroups skip onDraw by default; this turns drawing on so the card is painted.
        setWillNotDraw(false);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A change in pressed state needs a redraw only when the pressed colour differs from the
        // normal one.
        if (backColorClicked != backColor) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The card fills the view less the shadow room, not less the whole padding.
        path.addRoundRect(new RectF(left, top, getWidth() - right, getHeight() - bottom), radii, Path.Direction.CW);
        paint.setColor(isPressed() ? backColorClicked : backColor);
        if (showShadow && shadowLimit > 0) {
            // The blur radius equals shadowLimit, the space kept around the card, and the shadow
            // is shifted by dx and dy.
            paint.setShadowLayer(shadowLimit, dx, dy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        // Children are drawn after onDraw, so they appear over the card.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

/*
 * TextView on a speech-bubble background: a rounded box in bubbleColor with an arrow on one side
 * (arrowLocation 0 left, 1 right, 2 top, 3 bottom), arrowPosition along that side.
 */
package com.mirozo.app.widget.bubbleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mirozo.app.R;

/**
 * Draws a speech bubble behind the text. The constructor adds arrowHeight of padding on the
 * arrow's side, so the text stays inside the rounded box. onDraw then fills the box and the arrow
 * with one paint before the text is drawn.
 */
public class BubbleTextView extends TextView {
    private static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3;

    private float angle;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private int arrowLocation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp on this screen. The size defaults below are scaled by it, so they are in
        // pixels.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleView);
        angle = a.getFloat(R.styleable.BubbleView_angle, 6 * dp);
        arrowWidth = a.getDimension(R.styleable.BubbleView_arrowWidth, 12 * dp);
        arrowHeight = a.getDimension(R.styleable.BubbleView_arrowHeight, 6 * dp);
        // -1 means no position was set. onDraw then centres the arrow on its side.
        arrowPosition = a.getDimension(R.styleable.BubbleView_arrowPosition, -1);
        arrowLocation = a.getInt(R.styleable.BubbleView_arrowLocation, BOTTOM);
        paint.setColor(a.getColor(R.styleable.BubbleView_bubbleColor, 0xFF3385FF));
        a.recycle();
        // The arrow strip is added to the padding already set, on the arrow side only. For
        // example, BOTTOM with the 6 dp default at density 2 adds 12 px of bottom padding.
        int h = (int) arrowHeight;
        setPadding(getPaddingLeft() + (arrowLocation == LEFT ? h : 0), getPaddingTop() + (arrowLocation == TOP ? h : 0),
                getPaddingRight() + (arrowLocation == RIGHT ? h : 0), getPaddingBottom() + (arrowLocation == BOTTOM ? h : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The box is the full view minus an arrowHeight strip on the arrow side. For example, a
        // 200x100 view with a BOTTOM arrow 12 px high gives a box of (0, 0, 200, 88).
        RectF box = new RectF(arrowLocation == LEFT ? arrowHeight : 0, arrowLocation == TOP ? arrowHeight : 0,
                w - (arrowLocation == RIGHT ? arrowHeight : 0), h - (arrowLocation == BOTTOM ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(box, angle, angle, Path.Direction.CW);
        boolean vertical = arrowLocation == LEFT || arrowLocation == RIGHT;
        // The length of the edge the arrow sits on: the height for LEFT or RIGHT, the width for
        // TOP or BOTTOM.
        float side = vertical ? box.height() : box.width();
        // Without arrowPosition the arrow sits in the middle of its side.
        float start = arrowPosition >= 0 ? arrowPosition : (side - arrowWidth) / 2;
        Path arrow = new Path();
        if (vertical) {
            float x = arrowLocation == LEFT ? box.left : box.right;
            // The tip reaches the outer view edge, arrowHeight beyond the box edge where the base
            // sits.
            float tip = arrowLocation == LEFT ? 0 : w;
            arrow.moveTo(x, box.top + start);
            arrow.lineTo(tip, box.top + start + arrowWidth / 2);
            arrow.lineTo(x, box.top + start + arrowWidth);
        } else {
            float y = arrowLocation == TOP ? box.top : box.bottom;
            float tip = arrowLocation == TOP ? 0 : h;
            arrow.moveTo(box.left + start, y);
            arrow.lineTo(box.left + start + arrowWidth / 2, tip);
            arrow.lineTo(box.left + start + arrowWidth, y);
        }
        arrow.close();
        // Both shapes use the same paint and color. super.onDraw comes last so the text is drawn
        // over the bubble.
        canvas.drawPath(path, paint);
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}

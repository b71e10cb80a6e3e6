/*
 * ImageView clipped to a shape: a rectangle with rounded corners (one radius or one per corner),
 * a circle, or a rectangle whose bottom (or top) edge is an arc; with an optional border.
 */
package com.mirozo.app.widget.roundView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirozo.app.R;

/**
 * onDraw builds a Path for the chosen shape, clips the canvas to it while ImageView draws the
 * image, then strokes the same path for the border. The shape, the corner radii or arc height, and
 * the border come from XML attributes, and invalidate(shape, direction, radius) can change the
 * shape later. The square option makes measuring use the width's constraints for the height too.
 */
public class ShapeImageView extends ImageView {
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;
    public static final int SHAPE_ARC = 3;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_TOP = 2;

    private int shape = SHAPE_ROUND_RECT;
    private int direction = DIRECTION_BOTTOM;
    /**
     * Path.addRoundRect layout: an x and a y radius per corner, clockwise from top-left.
     */
    private float[] radii = new float[8];
    private float arcHeight;
    private boolean square;
    private int borderColor;
    private float borderWidth;
    private final Path path = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        shape = a.getInt(R.styleable.ShapeImageView_riv_shape, SHAPE_ROUND_RECT);
        direction = a.getInt(R.styleable.ShapeImageView_riv_direction, DIRECTION_BOTTOM);
        float radius = a.getDimension(R.styleable.ShapeImageView_riv_radius, 0);
        // Each corner attribute falls back to the single riv_radius value.
        setCorners(a.getDimension(R.styleable.ShapeImageView_riv_topLeftRadius, radius),
                a.getDimension(R.styleable.ShapeImageView_riv_topRightRadius, radius),
                a.getDimension(R.styleable.ShapeImageView_riv_bottomRightRadius, radius),
                a.getDimension(R.styleable.ShapeImageView_riv_bottomLeftRadius, radius));
        arcHeight = a.getDimension(R.styleable.ShapeImageView_riv_arcHeight, 0);
        square = a.getBoolean(R.styleable.ShapeImageView_riv_square, false);
        borderColor = a.getColor(R.styleable.ShapeImageView_riv_borderColor, 0);
        borderWidth = a.getDimension(R.styleable.ShapeImageView_riv_borderWidth, 0);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void setCorners(float tl, float tr, float br, float bl) {
        radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    /**
     * Sets the shape, the arc side (for SHAPE_ARC) and one radius for all corners (the arc height
     * for SHAPE_ARC), then redraws.
     */
    public void invalidate(int shape, int direction, float radius) {
        this.shape = shape;
        this.direction = direction;
        if (shape == SHAPE_ARC) {
            // For an arc the radius argument is reused as the arc height.
            arcHeight = radius;
        } else {
            setCorners(radius, radius, radius, radius);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives the height the same measure spec as the width, so an exact width yields a square
        // view.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (shape == SHAPE_CIRCLE) {
            // A circle of half the shorter side, centred, so a wide view shows a centred disc.
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else if (shape == SHAPE_ARC) {
            if (direction == DIRECTION_TOP) {
                path.moveTo(0, arcHeight);
                // A quadratic curve's midpoint is (start + 2 × control + end) / 4, so with the
                // control at −arcHeight the top edge reaches y 0 at the centre while the corners
                // sit arcHeight lower.
                path.quadTo(w / 2f, -arcHeight, w, arcHeight);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, h - arcHeight);
                // Same rule at the bottom: the midpoint is at y h, while the corners are cut up by
                // arcHeight.
                path.quadTo(w / 2f, h + arcHeight, 0, h - arcHeight);
            }
            path.close();
        } else {
            path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        }
        canvas.save();
        // Cuts the image drawn by ImageView to the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        // The default width of 0 means no border.
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            // The stroke is centred on the path and clipped to it, so the outer half is cut off
            // and the visible border is borderWidth wide, wholly inside the shape.
            borderPaint.setStrokeWidth(borderWidth * 2);
            canvas.save();
            canvas.clipPath(path);
            canvas.drawPath(path, borderPaint);
            canvas.restore();
        }
    }
}

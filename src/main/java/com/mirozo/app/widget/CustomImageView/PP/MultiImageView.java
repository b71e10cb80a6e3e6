/*
 * ImageView clipped to a regular polygon of miv_sides sides (a circle below 3), turned by
 * miv_rotate_angle degrees, filled with miv_fill_color behind the picture and edged with a border.
 */
package com.mirozo.app.widget.CustomImageView.PP;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirozo.app.R;

public class MultiImageView extends ImageView {

    private int sides;
    private float rotateAngle;
    private int fillColor;
    private int borderColor;
    private float borderWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiImageView);
        // The default of 0 sides, and any value below 3, gives a circle; the colours default to 0,
        // which leaves out the fill.
        sides = a.getInt(R.styleable.MultiImageView_miv_sides, 0);
        rotateAngle = a.getFloat(R.styleable.MultiImageView_miv_rotate_angle, 0);
        fillColor = a.getColor(R.styleable.MultiImageView_miv_fill_color, 0);
        borderColor = a.getColor(R.styleable.MultiImageView_miv_border_color, 0);
        borderWidth = a.getDimension(R.styleable.MultiImageView_miv_border_width, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Every shape fits a circle whose radius is half the smaller side, centred in the view, so
        // the shape stays inside the view.
        float r = Math.min(cx, cy);
        path.reset();
        if (sides < 3) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
        } else {
            for (int i = 0; i < sides; i++) {
                // Vertices sit 360/sides degrees apart, starting straight up, because -90 degrees
                // points up when y grows downwards. With 4 sides and an angle of 0 this gives a
                // diamond with points at the top, right, bottom and left; an angle of 45 turns it
                // into an upright square.
                double a = Math.toRadians(rotateAngle - 90 + 360.0 * i / sides);
                float x = cx + (float) (r * Math.cos(a));
                float y = cy + (float) (r * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
        // restore below undoes the clip, so it covers only the fill, the picture and the border.
        canvas.save();
        canvas.clipPath(path);
        if (fillColor != 0) {
            canvas.drawColor(fillColor);
        }
        super.onDraw(canvas);
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            // The stroke is centred on the path and the clip cuts off its outer half, so doubling
            // the width leaves borderWidth visible inside the shape.
            paint.setStrokeWidth(borderWidth * 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}

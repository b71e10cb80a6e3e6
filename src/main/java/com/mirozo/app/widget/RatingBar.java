/*
 * A row of starCount stars showing a rating in steps of stepSize (0.5 or 1). setStar shows a value;
 * when clickable, a touch picks the rating, which getStarStep returns. Stars use the starEmpty,
 * starHalf and starFill images, or drawn grey and gold stars when none are given.
 */
package com.mirozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mirozo.app.R;

public class RatingBar extends View {

    private int starCount;
    private float starSize;
    private float starPadding;
    private float stepSize;
    private float star;
    private Drawable emptyDrawable;
    private Drawable halfDrawable;
    private Drawable fillDrawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        starSize = a.getDimension(R.styleable.RatingBar_starImageSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        // The gap defaults to a quarter of the star size, for example 4 px between 16 px stars.
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding, starSize / 4);
        stepSize = a.getFloat(R.styleable.RatingBar_stepSize, 0.5f);
        star = a.getFloat(R.styleable.RatingBar_starStep, 0);
        emptyDrawable = a.getDrawable(R.styleable.RatingBar_starEmpty);
        halfDrawable = a.getDrawable(R.styleable.RatingBar_starHalf);
        fillDrawable = a.getDrawable(R.styleable.RatingBar_starFill);
        setClickable(a.getBoolean(R.styleable.RatingBar_clickable, true));
        a.recycle();
    }

    public void setStar(float star) {
        // The value is clamped to 0..starCount (7 on a five-star bar shows 5), but it is not
        // rounded to stepSize here.
        this.star = Math.max(0, Math.min(starCount, star));
        invalidate();
    }

    /** The rating shown, e.g. 3.5 for three and a half stars. */
    public float getStarStep() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is the stars plus the gaps between them plus padding: 5 stars of 16 px
        // with 4 px gaps give 96 by 16 px. resolveSize then fits this to the parent's spec.
        int w = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row of stars vertically inside the padding when the view is taller than
        // starSize.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            // part is how much of star i is covered. At 3.5, star 3 gets 0.5 and is drawn as a
            // half. Any part below 0.5 is drawn empty, so 3.3 shows three stars.
            float part = star - i;
            if (part >= 1) {
                drawStar(canvas, fillDrawable, 0xFFFFB400, left, top, 1);
            } else if (part >= 0.5f) {
                if (halfDrawable != null) {
                    drawStar(canvas, halfDrawable, 0, left, top, 1);
                } else {
                    // Without a half image, a half star is an empty star with the left half of a
                    // full star drawn over it.
                    drawStar(canvas, emptyDrawable, 0xFFDDDDDD, left, top, 1);
                    drawStar(canvas, fillDrawable, 0xFFFFB400, left, top, 0.5f);
                }
            } else {
                drawStar(canvas, emptyDrawable, 0xFFDDDDDD, left, top, 1);
            }
        }
    }

    /** Draws one star, or its left part when part is below 1. */
    private void drawStar(Canvas canvas, Drawable drawable, int color, float left, float top, float part) {
        canvas.save();
        // The clip keeps only the left part of the star, while the image bounds stay the full star
        // size, so a half star shows the image's left half rather than a squeezed copy.
        canvas.clipRect(left, top, left + starSize * part, top + starSize);
        if (drawable != null) {
            drawable.setBounds((int) left, (int) top, (int) (left + starSize), (int) (top + starSize));
            drawable.draw(canvas);
        } else {
            float cx = left + starSize / 2;
            float cy = top + starSize / 2;
            float outer = starSize / 2;
            starPath.reset();
            // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart,
            // starting at the top, which gives a five-pointed star.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI * k / 5 - Math.PI / 2;
                float r = k % 2 == 0 ? outer : outer * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            paint.setColor(color);
            canvas.drawPath(starPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bar that is not clickable or is disabled takes no touches, so they reach the parent.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Each star plus the gap after it counts as one unit. With 16 px stars and 4 px gaps, x =
        // 30 gives 1.5, which in steps of 0.5 stays 1.5; x = 18, in the first gap, gives 0.9,
        // which rounds up to 1.
        float value = x / (starSize + starPadding);
        // Rounds up to the next step, so touching inside a star's first half gives a half star.
        float stepped = (float) Math.ceil(value / stepSize) * stepSize;
        // A touch left of the first star still gives at least one step, never 0; setStar caps the
        // value at starCount.
        setStar(Math.max(stepSize, stepped));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true for every event keeps move and up events coming, so dragging updates the
        // rating as it goes.
        return true;
    }
}

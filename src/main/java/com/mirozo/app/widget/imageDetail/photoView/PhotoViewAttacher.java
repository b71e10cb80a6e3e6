/*
 * Makes an ImageView zoomable: the picture is fitted to the view, then pinch scales it (1x to
 * MAX_SCALE), a drag moves it within the view and a single tap still clicks the view.
 */
package com.mirozo.app.widget.imageDetail.photoView;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * baseMatrix fits the drawable to the view, suppMatrix holds the user's zoom and pan, and
 * drawMatrix is their product given to the ImageView. apply keeps suppMatrix within bounds after
 * each change.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {

    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private Drawable lastDrawable;
    private int lastWidth;
    private int lastHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        // Lets onPreDraw refit when the drawable or the size changes after attaching.
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is clamped to 1 to MAX_SCALE, and only the remaining ratio is
                // applied. Example: at scale 2.5 a gesture factor of 1.5 aims for 3.75, is clamped
                // to 3, and gives factor 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning while a pinch is in progress.
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return PhotoViewAttacher.this.imageView.performClick();
            }
        });
        update();
    }

    /**
     * apply only translates suppMatrix, so its x scale is the current zoom over the fitted size.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        // Replaces the whole user matrix, pan included, with a zoom about the view centre.
        suppMatrix.setScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        apply();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    /** Fits the current drawable to the view again and resets the zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        lastDrawable = d;
        // Saved so onPreDraw can tell when the drawable or the size changes.
        lastWidth = imageView.getWidth();
        lastHeight = imageView.getHeight();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // The picture is fitted only once the view and the drawable both have sizes. Until then
        // the base matrix stays identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        apply();
    }

    /** Keeps the picture covering the view where it is larger than it, and centred where smaller. */
    private void apply() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = imageView.getWidth();
            float vh = imageView.getHeight();
            // Centres the picture on an axis where it is no larger than the view, and otherwise
            // closes any gap at an edge. Example: a view 1000 wide and a picture 600 wide at left
            // 0 gives dx 200. A picture 1500 wide at left 100 gives dx -100.
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
        }
        // suppMatrix may have just moved, so the product is built again.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!zoomable) {
            // Only taps are passed on while zoom is off, so the click still works.
            gestureDetector.onTouchEvent(event);
            return true;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // At 1x the parent, such as a pager, may take the gesture to swipe. When zoomed in, it may
        // not.
        v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    @Override
    public boolean onPreDraw() {
        // Refits when a new picture arrives (e.g. Glide sets it after update()) or the size changes.
        if (imageView.getDrawable() != lastDrawable || imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight) {
            update();
        }
        // Always lets the draw go ahead.
        return true;
    }
}

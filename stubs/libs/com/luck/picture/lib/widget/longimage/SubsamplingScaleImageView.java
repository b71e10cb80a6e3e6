// Stand-in for PictureSelector 2.x SubsamplingScaleImageView: shows a tall bitmap fitted to the width, panned by drag, zoomed on double tap.
package com.luck.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean quickScaleEnabled = true;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float maxScale = 2f;
    private float doubleTapZoom = 2f;
    private int zoomDuration = 500;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private final GestureDetector detector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (panEnabled) {
                    offsetX -= dx;
                    offsetY -= dy;
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled && quickScaleEnabled) {
                    // Animates between 1 and the smaller of maxScale and doubleTapZoom, with no
                    // focus on the tapped point, so onDraw re-clamps the offset. The library zooms
                    // towards the tapped point and also zooms by pinch, which this stub does not
                    // handle.
                    ValueAnimator animator = ValueAnimator.ofFloat(zoom, zoom > 1f ? 1f : Math.min(maxScale, doubleTapZoom));
                    animator.setDuration(zoomDuration);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            zoom = (float) animation.getAnimatedValue();
                            invalidate();
                        }
                    });
                    animator.start();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setQuickScaleEnabled(boolean enabled) {
        quickScaleEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        zoomDuration = durationMs;
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleTapZoomDpi(int dpi) {
        // Divides densityDpi, where the library averages the screen's x and y dpi. For example,
        // densityDpi 480 and dpi 240 give a double-tap zoom of 2.
        doubleTapZoom = getResources().getDisplayMetrics().densityDpi / (float) dpi;
    }

    public void setImage(ImageSource source) {
        bitmap = source.bitmap;
        zoom = 1f;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float sx = getWidth() / (float) bitmap.getWidth();
        float sy = getHeight() / (float) bitmap.getHeight();
        float base = minimumScaleType == SCALE_TYPE_CENTER_INSIDE ? Math.min(sx, sy)
                : minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(sx, sy) : sx;
        float scale = base * zoom;
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        offsetX = w <= getWidth() ? (getWidth() - w) / 2 : Math.max(getWidth() - w, Math.min(0, offsetX));
        offsetY = h <= getHeight() ? (getHeight() - h) / 2 : Math.max(getHeight() - h, Math.min(0, offsetY));
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}

/*
 * Loading indicator: three balls in indicatorColor that pulse one after another while shown.
 * show/hide switch it at once; smoothToShow/smoothToHide fade it in and out.
 */
package com.mirozo.app.widget.loadAnimaView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mirozo.app.R;

/**
 * Draws three filled circles in a row whose radii pulse in turn, using a single repeating
 * ValueAnimator that writes phase for onDraw to read. The animator is built lazily on the first
 * start and then reused. It runs only while the view is attached and shown: onAttachedToWindow and
 * onVisibilityChanged start it, and detaching or hiding cancels it. The content size is the styled
 * min/max bounds clamped against the measure spec. show and hide change visibility directly, which
 * starts or stops the animator. The smooth variants run a 300 ms alpha fade on the view's property
 * animator.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Bounds in pixels on the content size, excluding padding; when the attribute is absent they
     * default to 24 and 48 px.
     */
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Current animator value in 0..1, written by the update listener and read by onDraw.
     */
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The style R.style.AVLoadingIndicatorView supplies values that the layout attributes
        // leave out; the TypedArray has to be recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView, 0, R.style.AVLoadingIndicatorView);
        minWidth = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minWidth, 24);
        maxWidth = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_maxWidth, 48);
        minHeight = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minHeight, 24);
        maxHeight = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_maxHeight, 48);
        paint.setColor(a.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, Color.WHITE));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The maximum is applied first and the minimum second, so min wins if it exceeds max. With
        // default bounds, a spec size of 100 gives min(48, 100) = 48, and a spec size of 0 gives
        // 24.
        int w = Math.max(minWidth, Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec)));
        int h = Math.max(minHeight, Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)));
        // Padding is added after clamping, and resolveSize then respects an EXACTLY or AT_MOST
        // spec.
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each gap is a twelfth of the width, and the radius is sized so that three diameters plus
        // two gaps fill it, capped at half the height. For example, w = 48 and h = 48 give space =
        // 4 and radius = min(40/6, 24) ≈ 6.67.
        float space = w / 12;
        float radius = Math.min((w - space * 2) / 6, h / 2);
        float cy = getPaddingTop() + h / 2;
        for (int i = 0; i < 3; i++) {
            // Each ball lags the previous one by a third of a cycle; scale swings 0.3 .. 1.
            float t = (phase + 1 - i / 3f) % 1f;
            // Adding 1 before % keeps t non-negative, because Java's % takes the sign of the
            // dividend. abs(cos(πt)) is 1 at t = 0 and 0 at t = 0.5. At phase 0, ball 0 therefore
            // gets scale 1, while balls 1 and 2 (t = 2/3 and 1/3) each get 0.3 + 0.7 × 0.5 = 0.65.
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * t));
            // i - 1 is -1, 0 or 1, so the middle ball sits at the centre and its neighbours are
            // one diameter plus one gap away.
            float cx = getPaddingLeft() + w / 2 + (i - 1) * (radius * 2 + space);
            canvas.drawCircle(cx, cy, radius * scale, paint);
        }
    }

    private void startAnimation() {
        // The animator is created only once, so repeated starts never stack extra update
        // listeners.
        if (animator == null) {
            // The linear sweep from 0 to 1 repeats forever, so each ball completes one pulse every
            // 750 ms.
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (float) animation.getAnimatedValue();
                    // Requests a redraw on every frame so onDraw picks up the new phase.
                    invalidate();
                }
            });
        }
        // Skipping start while the animator is already running keeps the phase from jumping back
        // to 0 when attach and visibility callbacks both fire.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            // Cancel leaves phase at its last value, so a stopped view keeps showing its last
            // frame.
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the view is attached while hidden, the animator waits until onVisibilityChanged
        // reports it shown.
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is cancelled first so it stops invalidating a view that is leaving the
        // window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks every ancestor, so hiding a parent stops the animation too. The
        // attach check keeps the animator from running for a view that is not in a window;
        // onAttachedToWindow starts it later.
        if (isShown() && isAttachedToWindow()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void show() {
        // Cancels any running fade, so a pending smoothToHide end action cannot set GONE after
        // this call.
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Cancels any running fade so it cannot leave the view half-transparent or hide it later.
        animate().cancel();
        setVisibility(GONE);
    }

    public void smoothToShow() {
        // Starts fully transparent and then fades to opaque over 300 ms.
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(300).withEndAction(null).start();
    }

    public void smoothToHide() {
        // Once the fade-out finishes, the view is hidden and alpha is reset to 1, so making it
        // visible by plain setVisibility shows it opaque.
        animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                setAlpha(1f);
            }
        }).start();
    }
}
